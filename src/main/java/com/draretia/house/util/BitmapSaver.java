/*
 * Writes a bitmap to the given path as PNG at quality 100, replacing any existing file, and
 * reports the outcome with a toast.
 */
package com.draretia.house.util;

import android.graphics.Bitmap;

import com.draretia.house.App;
import com.draretia.house.R;

import java.io.File;
import java.io.FileOutputStream;

public class BitmapSaver {

    public static void saveBitmap(String message, Bitmap bitmap, String path) {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            App.showToast(message);
        } catch (Exception e) {
            App.showToast(R.string.save_error);
        }
    }

}
