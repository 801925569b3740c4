/*
 * An immutable pair of ints, both set once in the constructor.
 */
package com.lanvaria.camera.selfie.beauty.photo_editor.model;

/**
 * One item of a bottom menu: the id that its click handler switches on and its drawable.
 */
public class BottomMenuModel {
    private int itemId;
    /**
     * A drawable resource id, as MenuLoad passes it in.
     */
    private int image;

    public BottomMenuModel(int itemId, int image) {
        this.itemId = itemId;
        this.image = image;
    }

    public int getItemId() {
        return itemId;
    }

    public int getImage() {
        return image;
    }
}
