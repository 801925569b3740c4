/*
 * Turns the fixed icon table into BottomMenuModel items numbered from 1 in table order; the
 * Context given to the constructor is not kept.
 */
package com.lanvaria.camera.selfie.beauty.photo_editor.model;

import android.content.Context;

import com.lanvaria.camera.selfie.beauty.photo_editor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the bottom menus. The crop list's ids are the cases of CropActivity's ratio switch.
 */
public class MenuLoad {
    /**
     * Order matters: position i gets id i+1, so inserting an icon renumbers every ratio after it.
     */
    private static final int[] CROP_ICONS = {R.drawable.crop_free, R.drawable.crop_1_1, R.drawable.crop_2_1,
            R.drawable.crop_3_2, R.drawable.crop_2_3, R.drawable.crop_4_3, R.drawable.crop_5_4, R.drawable.crop_4_5,
            R.drawable.crop_7_5, R.drawable.crop_5_7, R.drawable.crop_16_9, R.drawable.crop_9_16};
    public MenuLoad(Context context) {
    }

    public List<BottomMenuModel> getBottomMenuCropList() {
        List<BottomMenuModel> list = new ArrayList<>();
        for (int i = 0; i < CROP_ICONS.length; i++) {
            // For example, index 0 (crop_free) gets id 1, and index 11 (crop_9_16) gets id 12;
            // every call builds a new list.
            list.add(new BottomMenuModel(i + 1, CROP_ICONS[i]));
        }
        return list;
    }
}
