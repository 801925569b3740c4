/*
 * Drives the pick, crop and show flow end to end in Robolectric: the launcher button, a faked
 * picker result, CropActivity with a generated PNG, the ratio menu and save, then the Edit or
 * Shape screen showing the saved bitmap. The helpers chain these steps in order. Each test checks
 * either the ratio of the bitmap that reaches the final screen or the state of the crop screen.
 */
package com.lanvaria.camera.selfie.beauty.photo_editor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanvaria.camera.selfie.beauty.photo_editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropFlowTest {

    /** Picks a registered content:// photo from the launcher's button and opens the crop screen. */
    private CropActivity pickAndCrop(int button, byte[] photo) {
        // The shadow resolver answers this URI from the registered supplier, so no real provider
        // is needed.
        Uri uri = Uri.parse("content://test.photos/1");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(photo));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The click sets typeActivity, which decides the final screen that saveAndShow expects.
        main.findViewById(button).performClick();
        // The shadow records the picker intent instead of launching anything.
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Feeds the URI back as if the picker had returned it, which makes MainActivity start
        // CropActivity.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        Intent crop = shadowOf(main).getNextStartedActivity();
        // Built from MainActivity's own intent, so it carries the imageuri extra.
        CropActivity activity = Robolectric.buildActivity(CropActivity.class, crop).setup().get();
        // Runs the main-thread work posted during setup before the test looks at the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Solid blue PNG bytes; a 400 by 200 photo is twice as wide as it is tall, which the
     * free-ratio test relies on.
     */
    private static byte[] photo(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private static View menuRow(CropActivity activity, int position) {
        // Row positions follow MenuLoad's list order: 0 is free, 1 is 1:1, and 4 is 2:3.
        return ((RecyclerView) activity.findViewById(R.id.BottomMenuRecycleView)).getChildAt(position);
    }

    private static Bitmap saveAndShow(CropActivity activity, Class<?> expected) {
        activity.findViewById(R.id.saveBtn).performClick();
        // Saving must finish the crop screen and start the next one.
        assertTrue(activity.isFinishing());
        // The application shadow sees activities started from any context, including the finishing
        // crop screen.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        Activity shown = Robolectric.buildActivity(expected.asSubclass(Activity.class), next).setup().get();
        // EditActivity sets a bare ImageView as its content, so it is the first child of
        // android.R.id.content.
        ImageView image = (ImageView) ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0);
        return ((BitmapDrawable) image.getDrawable()).getBitmap();
    }

    @Test
    public void editFlowSavesTheCropAtTheTappedRatio() {
        CropActivity activity = pickAndCrop(R.id.editBtn, photo(400, 200));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_cropper_layout).getVisibility());
        menuRow(activity, 1).performClick();
        Bitmap cropped = saveAndShow(activity, EditActivity.class);
        // The 1:1 ratio gives equal width and height, and a blue corner shows the crop came from
        // the photo.
        assertEquals(cropped.getWidth(), cropped.getHeight());
        assertEquals(Color.BLUE, cropped.getPixel(0, 0));
    }

    @Test
    public void shapeFlowLeadsToShapeScreen() {
        // The shape button sets typeActivity to 1, which must lead to ShapeActivity.
        CropActivity activity = pickAndCrop(R.id.shapeBtn, photo(400, 200));
        menuRow(activity, 4).performClick();
        Bitmap cropped = saveAndShow(activity, ShapeActivity.class);
        // Within 0.05 of 2/3 (about 0.667), to allow for rounding of the crop box.
        assertEquals(2f / 3f, (float) cropped.getWidth() / cropped.getHeight(), 0.05f);
    }

    @Test
    public void ratioTapMovesHighlightAndFreeRatioIsUnfixed() {
        CropActivity activity = pickAndCrop(R.id.editBtn, photo(400, 200));
        // Tapping 1:1 and then free: the highlight must follow the last tap, and the free ratio
        // must not keep the square.
        menuRow(activity, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        menuRow(activity, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        int highlight = activity.getResources().getColor(R.color.black_02);
        assertEquals(highlight, ((ColorDrawable) menuRow(activity, 0).getBackground()).getColor());
        assertNotEquals(highlight, ((ColorDrawable) menuRow(activity, 1).getBackground()).getColor());
        Bitmap cropped = saveAndShow(activity, EditActivity.class);
        // A free crop keeps the full 400 by 200 frame, a ratio of 2 within 0.1.
        assertEquals(2f, (float) cropped.getWidth() / cropped.getHeight(), 0.1f);
    }

    @Test
    public void closeFinishesAndUnreadablePhotoLeavesCropperHidden() {
        // Bytes that no decoder can read: the cropper stays hidden, yet the close button still
        // finishes the activity.
        CropActivity activity = pickAndCrop(R.id.editBtn, "not an image".getBytes());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_cropper_layout).getVisibility());
        activity.findViewById(R.id.closeBtn).performClick();
        assertTrue(activity.isFinishing());
    }
}
