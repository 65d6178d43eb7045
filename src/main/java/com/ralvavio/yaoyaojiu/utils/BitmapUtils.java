/*
 * Static file helpers for pictures and other uploads: read a whole file as one-line Base64, scale
 * a bitmap, and write a bitmap as JPEG. Failures come back as null or false instead of exceptions,
 * and streams are closed in finally blocks.
 */
package com.ralvavio.yaoyaojiu.utils;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class BitmapUtils {
    private BitmapUtils() {
        // Throwing keeps even reflective instantiation out; the class has only static members.
        throw new AssertionError();
    }

    /**
     * Base64 (no line breaks) of the file's bytes, or null when it can't be read.
     */
    public static String base64File(String path) {
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            // Reads in 8 KB chunks until end of file; the whole content is held in memory twice,
            // raw and encoded.
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        } finally {
            close(in);
        }
    }

    public static Bitmap createScaleBitmap(Bitmap src, int width, int height) {
        // The aspect ratio is not kept; filter set to true smooths the scaled result.
        return Bitmap.createScaledBitmap(src, width, height, true);
    }

    /**
     * Writes the bitmap as JPEG over path; false when it can't be written.
     */
    public static boolean bitmap2File(String path, Bitmap bitmap) {
        OutputStream out = null;
        try {
            out = new FileOutputStream(path);
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            return false;
        } finally {
            close(out);
        }
    }

    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (Exception ignored) {
            }
        }
    }
}
