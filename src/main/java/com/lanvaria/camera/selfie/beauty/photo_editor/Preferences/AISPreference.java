/*
 * Stores files in an "aisPreferece" folder under the app's external files directory, where each
 * key maps to a file named key plus ".txt", and converts bitmaps to and from PNG bytes.
 * getInstance keeps one shared instance but resets the static context and folder on every call,
 * and recreates the folder if it is missing.
 */
package com.lanvaria.camera.selfie.beauty.photo_editor.Preferences;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class AISPreference {
    static AISPreference aisPreference;
    private static Context context;
    static File prefFile;

    public AISPreference(Context ctx) {
        context = ctx;
        prefFile = new File(context.getExternalFilesDir(null), "aisPreferece");
        prefFile.mkdirs();
    }

    public static AISPreference getInstance(Context ctx) {
        context = ctx;
        if (aisPreference == null) {
            aisPreference = new AISPreference(ctx);
        }
        prefFile = new File(context.getExternalFilesDir(null), "aisPreferece");
        prefFile.mkdirs();
        return aisPreference;
    }

    public byte[] serializeBitmap(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect on the bytes produced.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    public Bitmap deserializeBitmap(byte[] data) {
        // Null input gives null, and decodeByteArray also returns null for bytes it cannot decode.
        if (data != null) {
            return BitmapFactory.decodeByteArray(data, 0, data.length);
        }
        return null;
    }

    public void remove(String... keys) {
        // Keys whose file does not exist are skipped, so repeated or unknown keys do nothing.
        for (String key : keys) {
            File file = new File(prefFile, key + ".txt");
            if (file.exists()) {
                file.delete();
            }
        }
    }

    public void clear() {
        // Deletes the entries directly inside the folder; the folder itself is kept.
        for (File file : prefFile.listFiles()) {
            file.delete();
        }
    }
}
