/*
 * Shared Universal Image Loader display options, built once when the class loads; options keeps
 * the builder's defaults, and optionsadapter adds only the in-memory cache.
 */
package com.lanvaria.camera.selfie.beauty.photo_editor.constants;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class Constants {
    /**
     * For the full photo that CropActivity loads.
     */
    public static DisplayImageOptions options = new DisplayImageOptions.Builder().build();
    /**
     * For the adapters' thumbnails, kept in memory as they scroll by.
     */
    public static DisplayImageOptions optionsadapter = new DisplayImageOptions.Builder().cacheInMemory(true).build();
}
