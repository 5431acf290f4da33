/*
 * Works out a BitmapFactory sample size that keeps a decoded image within a pixel budget, then
 * decodes a file with it. decodeScaledBitmap first reads only the image bounds and passes them to
 * computeSampleSize. That method takes a raw ratio from computeInitialSampleSize and rounds it
 * before the pixels are decoded at the reduced size.
 */
package com.velmemex.ehome.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Bitmap工具类
 *
 */
public class BitmapUtils {
    public static int computeSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
        int initialSize = computeInitialSampleSize(options, minSideLength, maxNumOfPixels); // 初始采样率
        int roundedSize;
    /* Round up to a power of 2, or above 8 to a multiple of 8. */
        if (initialSize <= 8) {
            // For example 5 doubles through 1, 2 and 4 to 8, while 1 or less stays 1.
            roundedSize = 1;
            while (roundedSize < initialSize) {
                roundedSize <<= 1;
            }
        } else {
            // For example 10 becomes 17 / 8 * 8 = 16.
            roundedSize = (initialSize + 7) / 8 * 8;
        }
        return roundedSize;
    }

    private static int computeInitialSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
        double w = options.outWidth; // 原图宽
        double h = options.outHeight;  // 原图高

        // An argument of -1 turns off that limit. Example: a 4000x3000 image with a budget of
        // 16384 gives ceil(sqrt(732.4)) = 28. With no side limit upperBound is 128, so 28 is
        // returned and later rounded to 32.
        int lowerBound = maxNumOfPixels == -1 ? 1 : (int) Math.ceil(Math.sqrt(w * h / maxNumOfPixels));
        int upperBound = minSideLength == -1 ? 128 : (int) Math.min(Math.floor(w / minSideLength), Math.floor(h / minSideLength));

        int ret;
        if (upperBound < lowerBound) {
            ret = lowerBound;
        } else {
            if (maxNumOfPixels == -1 && minSideLength == -1) {
                ret = 1;
            } else if (minSideLength == -1) {
                ret = lowerBound;
            } else {
                ret = upperBound;
            }
        }
        return ret;
    }

    /**
     * 以最省内存的方式读取本地资源的图片
     *
     * @param scale    缩放比
     */
    public static Bitmap decodeScaledBitmap(String filePath, int scale) {
        final int MIN_SIDE_DEFAULT = 128; // 默认最小宽高均为128
        // A scale of 2 gives 256, which is a budget of 65536 pixels; zero or a negative scale
        // keeps 128.
        int minSideLength = scale > 0 ? MIN_SIDE_DEFAULT * scale : MIN_SIDE_DEFAULT;

        Bitmap bitmap = null;

        // 位图压缩属性设置
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;  // 此属性设为true,BitmapFactory.decode*系列函数就不会去分配像素空间，而只读取尺寸和MimeType
        BitmapFactory.decodeFile(filePath, options);
        // Only the pixel budget applies here, since the side limit is passed as -1.
        options.inSampleSize = computeSampleSize(options, -1, minSideLength * minSideLength); // 指定采样率
        options.inJustDecodeBounds = false;

        try {
            bitmap = BitmapFactory.decodeFile(filePath, options);
        } catch (OutOfMemoryError ex) {
            // out of memory: null is returned
        }
        return bitmap;
    }
}
