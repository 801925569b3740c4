/*
 * Robolectric tests for AISPreference, run with native graphics so bitmaps hold real pixels. One
 * test round-trips a small bitmap through serializeBitmap and deserializeBitmap and checks its
 * size and two pixel colors. The other checks that the stored files sit in a folder under external
 * files, that remove deletes only the named keys, and that clear empties the folder.
 */
package com.lanvaria.camera.selfie.beauty.photo_editor.Preferences;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AISPreferenceTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final AISPreference preference = AISPreference.getInstance(context);
    /**
     * The test asserts that this folder already exists, so getInstance, or earlier use, must have
     * created it.
     */
    private final File folder = new File(context.getExternalFilesDir(null), "aisPreferece");

    @Test
    public void bitmapSurvivesSerializeAndDeserialize() {
        Bitmap bitmap = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        // One corner pixel in a different color catches swapped rows or columns that a single
        // uniform color would hide.
        bitmap.setPixel(2, 1, Color.RED);
        Bitmap copy = preference.deserializeBitmap(preference.serializeBitmap(bitmap));
        assertEquals(3, copy.getWidth());
        assertEquals(2, copy.getHeight());
        assertEquals(Color.GREEN, copy.getPixel(0, 0));
        assertEquals(Color.RED, copy.getPixel(2, 1));
        // A null input must give null rather than throw.
        assertNull(preference.deserializeBitmap(null));
    }

    @Test
    public void removeDeletesOnlyTheNamedKeysAndClearEmptiesTheFolder() throws Exception {
        assertTrue(folder.isDirectory());
        for (String key : new String[]{"a", "b", "c"}) {
            new File(folder, key + ".txt").createNewFile();
        }
        // No file exists for missing, so remove must skip absent keys; each key maps to its name
        // plus .txt.
        preference.remove("a", "c", "missing");
        assertArrayEquals(new String[]{"b.txt"}, folder.list());
        preference.clear();
        assertEquals(0, folder.list().length);
    }
}
