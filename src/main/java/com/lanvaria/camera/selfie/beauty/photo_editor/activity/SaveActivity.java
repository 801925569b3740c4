/*
 * Declares no screen behavior, only the shared static int, which stays 0 until the listener
 * changes it.
 */
package com.lanvaria.camera.selfie.beauty.photo_editor.activity;

/**
 * Holds the rate state that the rate-me listener in CalledClass sets.
 */
public class SaveActivity extends BaseActivity {
    public static int rate_type = 0;
}
