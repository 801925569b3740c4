/*
 * Callbacks for a smooth-editing session: a start signal, float updates for white and smooth, and
 * a completion signal.
 */
package com.lanvaria.camera.selfie.beauty.photo_editor.Interface;

public interface SmoothImageFragmentListener {
    public void onEditStarted();

    public void onWhiteChanged(float f);

    public void onSmoothChanged(float f);

    public void OnEditCompleted();
}
