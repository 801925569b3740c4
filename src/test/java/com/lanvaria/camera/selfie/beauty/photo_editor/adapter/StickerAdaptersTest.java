/*
 * Robolectric tests for the two sticker adapters, run with native graphics so asset thumbnails
 * decode to real pixels. The first test puts StickersMenuAdapter in a horizontal RecyclerView and
 * checks a thumbnail's color, the click callbacks and the highlight that follows the last tap. The
 * second initializes the shared ImageLoader and gives stickerItemsAdapter to a GridView. It checks
 * that addList replaces rather than appends, that each image carries its file name as a tag, and
 * that clear empties the adapter.
 */
package com.lanvaria.camera.selfie.beauty.photo_editor.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.lanvaria.camera.selfie.beauty.photo_editor.Interface.stickersMenuItemClickListener;
import com.lanvaria.camera.selfie.beauty.photo_editor.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerAdaptersTest {
    /**
     * JUnit creates a new instance for each test method, so each test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** Lets ImageLoader's threads decode, then runs what they post to the main thread. */
    private static int shownColor(ImageView imageView) throws InterruptedException {
        // Polls up to 200 times, 20 ms apart (about 4 seconds), because decoding runs on
        // ImageLoader's threads and the result is posted to the main looper, which Robolectric
        // runs only when idled.
        for (int i = 0; i < 200 && imageView.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // If nothing appeared in time the drawable is still null, and the test fails here.
        return ((BitmapDrawable) imageView.getDrawable()).getBitmap().getPixel(0, 0);
    }

    private static int background(View row) {
        // The cast fails if a row's background is not a solid ColorDrawable.
        return ((ColorDrawable) row.getBackground()).getColor();
    }

    @Test
    public void stripShowsAssetThumbnailsAndMovesItsHighlight() throws Exception {
        final List<Integer> taps = new ArrayList<>();
        StickersMenuAdapter adapter = new StickersMenuAdapter(activity,
                new ArrayList<>(Arrays.asList("thumb_1.png", "thumb_2.png", "thumb_3.png")),
                new stickersMenuItemClickListener() {
                    public void onItemClick(View view, int col) {
                        taps.add(col);
                    }
                });
        RecyclerView strip = new RecyclerView(activity);
        strip.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        strip.setAdapter(adapter);
        activity.setContentView(strip);
        // Idling lets the RecyclerView lay out and bind its three rows.
        shadowOf(Looper.getMainLooper()).idle();

        // All three rows fit on screen, so each position has a child to click.
        assertEquals(3, strip.getChildCount());
        // Row 0's thumbnail must decode to this expected color, which proves thumb_1.png was
        // loaded.
        assertEquals(Color.rgb(0xe9, 0x1e, 0x63), shownColor((ImageView) strip.getChildAt(0).findViewById(R.id.iv_image)));
        int highlight = activity.getResources().getColor(R.color.Stickers_Background);
        // Two taps: the callback must receive both positions in order, and only the last tapped
        // row keeps the highlight.
        strip.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        strip.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(1, 2), taps);
        assertEquals(highlight, background(strip.getChildAt(2)));
        assertNotEquals(highlight, background(strip.getChildAt(1)));
    }

    @Test
    public void gridShowsNamedAssetsAndAddListReplaces() throws Exception {
        // Initialized first, because the grid's images go through the ImageLoader singleton.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(activity));
        stickerItemsAdapter adapter = new stickerItemsAdapter(activity);
        adapter.setpath("shape_blur_thumb");
        adapter.addList(Arrays.asList("thumb_1.png", "thumb_2.png"));
        // The second addList replaces the first list, so only one cell remains.
        adapter.addList(Arrays.asList("thumb_3.png"));
        GridView grid = new GridView(activity);
        grid.setAdapter(adapter);
        activity.setContentView(grid);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, grid.getChildCount());
        ImageView image = (ImageView) grid.getChildAt(0).findViewById(R.id.ivSticker);
        // Each cell's ImageView is tagged with its file name.
        assertEquals("thumb_3.png", image.getTag());
        assertEquals(Color.rgb(0x8b, 0xc3, 0x4a), shownColor(image));
        adapter.clear();
        assertEquals(0, adapter.getCount());
    }
}
