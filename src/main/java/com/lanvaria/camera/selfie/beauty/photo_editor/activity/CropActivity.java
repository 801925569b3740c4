/*
 * Lets the user crop the image named by the "imageuri" extra. The image is loaded synchronously,
 * scaled to fit the main layout once that layout has been measured, and shown in the crop view,
 * while a horizontal bottom menu switches between free and fixed aspect ratios. Save hands the
 * cropped bitmap to BaseActivity's static setter and opens ShapeActivity when
 * BaseActivity.typeActivity is 1, otherwise EditActivity, passing the intent through Ads. onCreate
 * calls initCrop first, because initCrop assigns the loader and every view that the later steps
 * use.
 */
package com.lanvaria.camera.selfie.beauty.photo_editor.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.edmodo.cropper.CropImageView;
import com.lanvaria.camera.selfie.beauty.photo_editor.Interface.bottomMenuItemClickListener;
import com.lanvaria.camera.selfie.beauty.photo_editor.R;
import com.lanvaria.camera.selfie.beauty.photo_editor.adapter.BottomMenuAdapter;
import com.lanvaria.camera.selfie.beauty.photo_editor.app.Ads;
import com.lanvaria.camera.selfie.beauty.photo_editor.constants.Constants;
import com.lanvaria.camera.selfie.beauty.photo_editor.model.BottomMenuModel;
import com.lanvaria.camera.selfie.beauty.photo_editor.model.MenuLoad;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class CropActivity extends BaseActivity {
    private Ads ads;
    ImageView btnClose;
    ImageView btnSave;
    /**
     * Backs the adapter by reference; loadMenu fills it after the adapter is attached and then
     * notifies the adapter.
     */
    private List<BottomMenuModel> BottomMenuList = new ArrayList<>();
    private RecyclerView BottomMenuRecyclerView;
    CropImageView iv_cropimage;
    LinearLayoutManager horizontalLayoutManager;
    Bitmap origBitmap;
    private ImageLoader imageLoader;
    RelativeLayout rl_cropper_layout;
    RelativeLayout rl_cropresize;
    RelativeLayout main_layout;

    private BottomMenuAdapter mbottomMenuAdapter;

    private RelativeLayout ration_16_9;
    private RelativeLayout ration_1_1;
    private RelativeLayout ration_3_2;
    private RelativeLayout ration_9_16;
    private RelativeLayout ration_free;

    /**
     * Display options used for both the content and the file load paths in onCreate.
     */
    public DisplayImageOptions options = Constants.options;
    /**
     * Centers the tapped item in the strip, then maps the item's id to a crop mode: id 1 frees the
     * ratio, ids 2 to 12 each fix one width:height ratio (for example, id 11 gives 16:9), and any
     * other id leaves the crop view unchanged.
     */
    bottomMenuItemClickListener listener = new bottomMenuItemClickListener() {
        public void onItemClick(View title, int position) {
            // The offset is half the strip width minus half the item width, which puts the item's
            // center at the strip's center; with a 1080 px strip and a 200 px item, the item's
            // left edge lands at 440 and its center at 540.
            int item = BottomMenuRecyclerView.getChildPosition(title);
            horizontalLayoutManager.scrollToPositionWithOffset(item, (BottomMenuRecyclerView.getWidth() / 2) - (title.getWidth() / 2));
            // The menu entry comes from the adapter's position argument, not from the child
            // position computed above.
            switch (BottomMenuList.get(position).getItemId()) {
                case 1:
                    // Free mode lets the crop window take any shape.
                    iv_cropimage.setFixedAspectRatio(false);
                    break;
                case 2:
                    iv_cropimage.setFixedAspectRatio(true);
                    iv_cropimage.setAspectRatio(1, 1);
                    break;
                case 3:
                    iv_cropimage.setFixedAspectRatio(true);
                    iv_cropimage.setAspectRatio(2, 1);
                    break;
                case 4:
                    iv_cropimage.setFixedAspectRatio(true);
                    iv_cropimage.setAspectRatio(3, 2);
                    break;
                case 5:
                    iv_cropimage.setFixedAspectRatio(true);
                    iv_cropimage.setAspectRatio(2, 3);
                    break;
                case 6:
                    iv_cropimage.setFixedAspectRatio(true);
                    iv_cropimage.setAspectRatio(4, 3);
                    break;
                case 7:
                    iv_cropimage.setFixedAspectRatio(true);
                    iv_cropimage.setAspectRatio(5, 4);
                    break;
                case 8:
                    iv_cropimage.setFixedAspectRatio(true);
                    iv_cropimage.setAspectRatio(4, 5);
                    break;
                case 9:
                    iv_cropimage.setFixedAspectRatio(true);
                    iv_cropimage.setAspectRatio(7, 5);
                    break;
                case 10:
                    iv_cropimage.setFixedAspectRatio(true);
                    iv_cropimage.setAspectRatio(5, 7);
                    break;
                case 11:
                    iv_cropimage.setFixedAspectRatio(true);
                    iv_cropimage.setAspectRatio(16, 9);
                    break;
                case 12:
                    iv_cropimage.setFixedAspectRatio(true);
                    iv_cropimage.setAspectRatio(9, 16);
                    break;
            }
        }
    };

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        initCrop();

        ads = new Ads(getApplicationContext());

        this.imageLoader.init(ImageLoaderConfiguration.createDefault(this));
        this.btnSave.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // When the crop view has no cropped image, the screen closes without storing
                // anything or opening another activity.
                if (CropActivity.this.iv_cropimage.getCroppedImage() == null) {
                    CropActivity.this.finish();
                    return;
                }
                // The crop is stored through BaseActivity's static setter, so the value outlives
                // this activity once it finishes.
                BaseActivity.setFinalCropedImage(CropActivity.this.iv_cropimage.getCroppedImage());
                Intent intent;
                // A typeActivity of 1 leads to ShapeActivity; any other value leads to
                // EditActivity.
                if (BaseActivity.typeActivity == 1) {
                    intent = new Intent(CropActivity.this, ShapeActivity.class);
                } else {
                    intent = new Intent(CropActivity.this, EditActivity.class);
                }
                // Android needs this flag when an activity is started from a non-Activity context,
                // and Ads holds the application context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The intent goes to Ads instead of startActivity, and the crop screen finishes
                // right after handing it over.
                ads.showInterstitial(intent);
                CropActivity.this.finish();
            }
        });
        this.btnClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                CropActivity.this.finish();
            }
        });
        String uri = getIntent().getStringExtra("imageuri");
        if (uri.contains("content")) {
            // loadImageSync blocks until the image is decoded; if the result is null,
            // setCropLayout does nothing and the cropper stays hidden.
            this.origBitmap = this.imageLoader.loadImageSync(uri, this.options);
        } else {
            this.origBitmap = this.imageLoader.loadImageSync("file://" + uri, this.options);
        }
        setCropLayout(this.origBitmap);
    }

    /**
     * The work is posted to main_layout so that it runs after the layout pass, when getWidth and
     * getHeight return real sizes instead of 0.
     */
    private void setCropLayout(final Bitmap loadedBitmap) {
        if (loadedBitmap != null) {
            this.main_layout.post(new Runnable() {
                public void run() {
                    int parentHeight = CropActivity.this.main_layout.getHeight();
                    int parentWidth = CropActivity.this.main_layout.getWidth();
                    int height;
                    int width;
                    // When the parent is relatively wider than the bitmap, the image fills the
                    // height; otherwise it fills the width. For a 1080x1500 parent (0.72) and a
                    // 2000x1000 bitmap (2.0), the width branch gives 1080 wide and 1000*1080/2000
                    // = 540 high.
                    if ((float) parentWidth / parentHeight > (float) loadedBitmap.getWidth() / loadedBitmap.getHeight()) {
                        height = parentHeight;
                        // The multiplication comes before the division so that integer division
                        // loses only the final fraction.
                        width = (loadedBitmap.getWidth() * height) / loadedBitmap.getHeight();
                    } else {
                        width = parentWidth;
                        height = (loadedBitmap.getHeight() * width) / loadedBitmap.getWidth();
                    }
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(loadedBitmap, width, height, false);
                    // rl_cropresize is sized exactly to the scaled image and centered, so the crop
                    // frame matches the image bounds.
                    RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(width, height);
                    param.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    CropActivity.this.rl_cropresize.setLayoutParams(param);
                    CropActivity.this.iv_cropimage.setImageBitmap(scaledBitmap);
                    // The cropper is shown and raised only after the scaled image is set, so an
                    // empty view is never displayed.
                    CropActivity.this.rl_cropper_layout.setVisibility(View.VISIBLE);
                    CropActivity.this.rl_cropper_layout.bringToFront();
                }
            });
        }
    }

    /**
     * Runs loadMenu before looking up the views; onCreate depends on this method having assigned
     * imageLoader, btnSave, btnClose and the layouts.
     */
    public void initCrop() {
        loadMenu();
        this.imageLoader = ImageLoader.getInstance();
        this.iv_cropimage = findViewById(R.id.iv_cropview);
        this.main_layout = findViewById(R.id.main_layout);
        this.rl_cropper_layout = findViewById(R.id.rl_cropper_layout);
        this.btnClose = findViewById(R.id.closeBtn);
        this.btnSave = findViewById(R.id.saveBtn);
        this.rl_cropresize = findViewById(R.id.rl_cropresize);
    }

    private void loadMenu() {
        MenuLoad menuLoad = new MenuLoad(this);
        this.BottomMenuRecyclerView = findViewById(R.id.BottomMenuRecycleView);
        // The adapter receives the live BottomMenuList and this activity's listener, so items
        // added later appear once the adapter is notified.
        this.mbottomMenuAdapter = new BottomMenuAdapter(getApplicationContext(), this.BottomMenuList, this.listener);
        this.horizontalLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        this.BottomMenuRecyclerView.setLayoutManager(this.horizontalLayoutManager);
        this.BottomMenuRecyclerView.setAdapter(this.mbottomMenuAdapter);
        this.BottomMenuList.addAll(menuLoad.getBottomMenuCropList());
        this.mbottomMenuAdapter.notifyDataSetChanged();
    }

    private Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // Inserts the bitmap into the system media store under the title "Title" and parses the
        // URI string that insertImage returns.
        return Uri.parse(MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null));
    }
}
