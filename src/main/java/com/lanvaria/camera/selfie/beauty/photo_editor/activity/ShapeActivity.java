package com.lanvaria.camera.selfie.beauty.photo_editor.activity;

/**
 * The shape screen: like EditActivity, it shows the cropped picture that CropActivity kept.
 */
public class ShapeActivity extends EditActivity {
}
