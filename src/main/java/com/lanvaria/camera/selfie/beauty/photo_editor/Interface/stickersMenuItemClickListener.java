/*
 * Click callback giving the tapped view and an int column value.
 */
package com.lanvaria.camera.selfie.beauty.photo_editor.Interface;

import android.view.View;

public interface stickersMenuItemClickListener {
    void onItemClick(View view, int col);
}
