/*
 * Launcher screen: each button records in BaseActivity.typeActivity which screen should follow the
 * crop, then opens the system content picker for images. A successful result passes the picked
 * URI, as a string extra named imageuri, to CropActivity. On first creation it also counts the
 * launch for the rate prompt and calls CalledClass.RateUs.
 */
package com.lanvaria.camera.selfie.beauty.photo_editor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lanvaria.camera.selfie.beauty.photo_editor.R;
import com.lanvaria.camera.selfie.beauty.photo_editor.app.CalledClass;
import com.lanvaria.camera.selfie.beauty.photo_editor.customlibs.rateme.RateMeDialogTimer;

/**
 * The start: Edit or Shape picks the screen after the crop, then a photo from the system picker.
 */
public class MainActivity extends BaseActivity {
    /**
     * Request code matched in onActivityResult; results carrying any other code are ignored.
     */
    private static final int PICK_IMAGE = 1;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.editBtn).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                pickImage(0);
            }
        });
        findViewById(R.id.shapeBtn).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                pickImage(1);
            }
        });
        // Counted once per launch, not when the activity is re-created.
        if (savedInstanceState == null) {
            RateMeDialogTimer.onStart(this);
            CalledClass.RateUs(this);
        }
    }

    private void pickImage(int type) {
        // Written before the picker opens, because the value must still be there when the crop
        // finishes; a later tap overwrites it.
        BaseActivity.typeActivity = type;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, PICK_IMAGE);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without a URI, starts nothing and leaves the user on this
        // screen.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Intent intent = new Intent(this, CropActivity.class);
            // Sent as a string rather than a Uri, so the receiver has to parse it back from the
            // imageuri key.
            intent.putExtra("imageuri", data.getData().toString());
            startActivity(intent);
        }
    }
}
