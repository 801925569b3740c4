/*
 * Builds its layout in code: a single ImageView as the whole content, showing the bitmap held in
 * BaseActivity's static.
 */
package com.lanvaria.camera.selfie.beauty.photo_editor.activity;

import android.os.Bundle;
import android.widget.ImageView;

/**
 * Shows the cropped picture that CropActivity kept.
 */
public class EditActivity extends BaseActivity {
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        // Read once at creation, so a later setFinalCropedImage does not change this view.
        imageView.setImageBitmap(getFinalCropedImage());
        setContentView(imageView);
    }
}
