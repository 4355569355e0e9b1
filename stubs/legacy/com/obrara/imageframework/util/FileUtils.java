package com.obrara.imageframework.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Stand-in: writes a bitmap to a file. */
public class FileUtils {
    public static void saveBitmap(Bitmap bitmap, String path, Bitmap.CompressFormat format) throws IOException {
        File file = new File(path);
        File folder = file.getParentFile();
        if (folder != null && !folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("cannot make " + folder);
        }
        FileOutputStream out = new FileOutputStream(file);
        try {
            if (!bitmap.compress(format, 100, out)) {
                throw new IOException("cannot write " + path);
            }
        } finally {
            out.close();
        }
    }
}
