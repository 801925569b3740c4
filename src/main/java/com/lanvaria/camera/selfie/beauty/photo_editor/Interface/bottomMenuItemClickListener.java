/*
 * Click callback giving the tapped view and its list position.
 */
package com.lanvaria.camera.selfie.beauty.photo_editor.Interface;

import android.view.View;

public interface bottomMenuItemClickListener {
    void onItemClick(View view, int position);
}
