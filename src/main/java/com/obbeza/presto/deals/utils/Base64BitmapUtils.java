/*
 * Converts images between Bitmap, byte arrays and Base64 text, always using NO_WRAP so the text
 * has no line breaks. Decoding goes from Base64 to bytes and then to a Bitmap through
 * BitmapFactory. Encoding compresses a Bitmap, losslessly as PNG or as JPEG at falling quality,
 * and then encodes the bytes. The compressing path loads an image at screen bounds through
 * ImageLoader, shrinks it to fit the screen, and lowers JPEG quality until the output is within a
 * byte limit.
 */
package com.obbeza.presto.deals.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class Base64BitmapUtils {

    /**
     * base64 string --> bitmap
     */
    public static Bitmap base64String2Bitmap(String img) {
        // Stays null when decoding throws, for example on malformed Base64. BitmapFactory also
        // returns null for bytes it cannot decode, so callers must handle null either way.
        Bitmap bitmap = null;
        try {
            byte[] input = Base64.decode(img, Base64.NO_WRAP);
            bitmap = BitmapFactory.decodeByteArray(input, 0, input.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * base64 string --> byte[]
     */
    public static byte[] base64String2Bytes(String img) {
        // Unlike base64String2Bitmap, nothing is caught here, so malformed Base64 reaches the
        // caller as IllegalArgumentException.
        return  Base64.decode(img, Base64.NO_WRAP);
    }

    public static String bitmap2Base64String(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        // PNG is lossless, so the quality value of 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);

        byte[] bitmapBytes = baos.toByteArray();

        return byte2Base64String(bitmapBytes);
    }

    public static String byte2Base64String(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static Bitmap bytes2Bitmap(byte[] bitmapBytes) {
        // An empty array returns null without calling the decoder; a null array throws at .length.
        if (bitmapBytes.length != 0) {
            Bitmap bitmap = BitmapFactory.decodeByteArray(bitmapBytes, 0,
                    bitmapBytes.length);
            return bitmap;
        } else {
            return null;
        }
    }

    /**
     * local url path --> base64 string
     */
    public static String url2Base64String(String url) {
        FileInputStream fis;
        byte[] buffer = null;
        try {
            fis = new FileInputStream(url);
            // The buffer is sized from available() and filled with a single read call.
            buffer = new byte[fis.available()];
            fis.read(buffer);
            fis.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The buffer is still null when opening the file or querying its size fails; the path
        // itself is then returned in place of Base64 text.
        if(buffer == null){
            return url;
        }
        return byte2Base64String(buffer);
    }

    public static String url2Base64StringByCompress(Context context,String url, int maxSize){

        Logger.d("max size ----> " + maxSize);
        // Zero or a negative limit falls back to 200 * 1024 = 204800 bytes.
        if(maxSize <= 0){
            maxSize = 200 * 1024;
        }
        // The screen width and height are passed as bounds. A null result is turned into an empty
        // string by the overload below.
        Bitmap bitmap = ImageLoader.load(context, url, DisplayUtils.getScreenWidth(context), DisplayUtils.getScreenHeight(context),true);

        return url2Base64StringByCompress(context, bitmap, maxSize);
    }

    public static String url2Base64StringByCompress(Context context,Bitmap bitmap,int maxSize){

        // An empty string, not null, marks a missing image; url2Base64String instead returns its
        // input path on failure.
        if(bitmap == null){
            return "";
        }

        Logger.d("width--> " + bitmap.getWidth() + ",height---> " + bitmap.getHeight());

        // Scales only when a side exceeds the screen. Math.min keeps the smaller ratio, so both
        // sides are made to fit. Example: screen 1080x1920 and bitmap 2160x2880 give sx 0.5 and sy
        // 0.667, so s is 0.5 and the result is 1080x1440.
        if( bitmap.getWidth() > DisplayUtils.getScreenWidth(context)
                ||bitmap.getHeight() > DisplayUtils.getScreenHeight(context)){
            float sx = (float) DisplayUtils.getScreenWidth(context) / bitmap.getWidth();
            float sy = (float) DisplayUtils.getScreenHeight(context) / bitmap.getHeight();
            float s = Math.min(sx,sy);
            Matrix matrix = new Matrix();
            matrix.setScale(s, s);
            // Builds a new scaled bitmap with filtering. The unscaled original is not recycled
            // here.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0,
                    bitmap.getWidth(),
                    bitmap.getHeight(), matrix, true);

        }
        Logger.d("width--> " + bitmap.getWidth() + ",height---> " + bitmap.getHeight());
        ByteArrayOutputStream baos = null;
        // Quality starts at 80 and the loop tries 70, 60 and so on down to 0, so there are at most
        // 8 recompressions. If even quality 0 is over maxSize, the loop stops and the larger
        // result is still returned.
        int options = 80;
        baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        while (baos.toByteArray().length > maxSize && options > 0) { // Loop until the compressed size is at most maxSize
            // or the quality has reached 0
            baos.reset();            // Reset baos, that is, clear baos
            options -= 10; // Here, 10 is used as the unit of decrement for compression
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }

        Logger.d("bitmap size---> " + (baos.toByteArray().length / 1024) + "KB");

        // Encodes the bytes from the last compression pass, which is the one that ended the loop.
        return byte2Base64String(baos.toByteArray());
    }


}
