/*
 * Turns strings into bitmaps with ZXing: QR codes, optionally with a logo drawn over the centre,
 * and CODE_128 barcodes, optionally with the value rendered as text beneath. Each encoder asks
 * MultiFormatWriter for a BitMatrix, copies it into an int array of ARGB pixels (one per module)
 * and builds an ARGB_8888 bitmap from it. createLogoQrCode scales the logo resource and hands it
 * to overlayQrCode. createBarcode draws through encodeBitmap and, when text is wanted, stacks
 * renderText's output under the barcode with combineBitmaps. createLogoQrCode and overlayQrCode
 * print failures and return null, while createQrCode throws WriterException to its caller.
 */
package com.velmemex.ehome.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

public class BarcodeBitmaps {
    /**
     * Returns null when encoding or overlaying fails, because every exception raised inside the
     * try is caught and printed, including one caused by a null value.
     */
    public static Bitmap createLogoQrCode(Context act, String value,  int screenWidth, int qrHeight){
        // 二维码嵌入的logo
        int width = Math.round(screenWidth/18);
        Bitmap viewImg = ((BitmapDrawable)act.getResources().getDrawable(R.drawable.ic_ehome_logo)).getBitmap();
        //缩放logo
        Matrix matrix = new Matrix();
        // Integer division runs before Math.round, so width is screenWidth/18 rounded down. A
        // 1080-pixel screen gives 60, and each axis is scaled to 120 pixels, which is the 2*width
        // square that overlayQrCode samples around the matrix centre.
        float scaleWidth = ((float)width*2) / viewImg.getWidth();
        float scaleHeight = ((float)width*2) / viewImg.getHeight();
        matrix.setScale(scaleWidth, scaleHeight);
        viewImg = Bitmap.createBitmap(viewImg, 0, 0, viewImg.getWidth(), viewImg.getHeight(), matrix, false);
        // 二维码内容
        Bitmap qr = null;
        try {
            // Re-reads the bytes of the default-charset encoding as ISO-8859-1, so each byte
            // becomes one char with the same value before it reaches the writer.
            String encodeValueStr = new String(value.getBytes(), "ISO-8859-1");
            qr = overlayQrCode(encodeValueStr, viewImg, screenWidth, qrHeight, width);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return qr;
    }

    /**
     * Code 128 is encoded at the requested size. With withText, the value is rendered 40 pixels
     * wider than the barcode and placed from y = devBarCodeHeight, directly below a barcode of the
     * requested height.
     */
    public static Bitmap createBarcode(Context content,String  value, int devBarCodeWidth, int devBarCodeHeight, boolean withText){
        Bitmap barcode = encodeBitmap(value, BarcodeFormat.CODE_128, devBarCodeWidth, devBarCodeHeight);
        if(withText){
            barcode = combineBitmaps(barcode,  renderText(value, devBarCodeWidth + 40, devBarCodeHeight, content), new PointF(0,devBarCodeHeight));
        }
        return barcode;
    }

    protected static Bitmap combineBitmaps(Bitmap qr, Bitmap text, PointF textStart){

        Bitmap result = null;
        // Returns null if any argument is null.
        if (qr != null && text != null && textStart != null) {
            // Leaves a 20-pixel margin on each side of the first bitmap. The canvas is as wide as
            // the padded bitmap or the text, whichever is larger, and as tall as both stacked. For
            // example, a 300x80 barcode with 340x40 text gives 340x120.
            int algin = 20;
            result = Bitmap.createBitmap(Math.max(qr.getWidth() + algin * 2, text.getWidth()), qr.getHeight() + text.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            canvas.drawBitmap(qr, algin, 0, null);
            canvas.drawBitmap(text, textStart.x, textStart.y, null);
            canvas.save(Canvas.ALL_SAVE_FLAG);
            canvas.restore();
        }
        return result;
    }

    /**
     * Asks for error-correction level H and trims the matrix to the area holding set modules, so
     * the bitmap covers only that area rather than the full width x height. Encoding failures are
     * thrown, not caught.
     */
    public static Bitmap createQrCode(String value, int width, int height) throws WriterException {
        Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        MultiFormatWriter writer = new MultiFormatWriter();
        BitMatrix matrix = writer.encode(value, BarcodeFormat.QR_CODE, width, height,hints);
        matrix = trimBitMatrix(matrix);
        int matrixWidth  = matrix.getWidth();
        int matrixHeight = matrix.getHeight();
        int[] pixels = new int[(matrixWidth * matrixHeight)];
        for (int y = 0; y < matrixHeight; y++) {
            for (int x = 0; x < matrixWidth; x++) {
                if (matrix.get(x, y)) {
                    // 255 << 24 with zero colour channels is opaque black; the else branch sets
                    // all four bytes, giving opaque white.
                    pixels[(y * matrixWidth + x)] = 255 << 24 | 0 << 16 | 0 << 8 | 0;
                }
                else {
                    pixels[(y * matrixWidth + x)] = 255 << 24 | 255 << 16 | 255 << 8 | 255;
                }
            }
        }
        Bitmap response = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888);
        response.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight);
        return response;
    }

    /**
     * getEnclosingRectangle gives left, top, width and height of the set bits. The copy starts at
     * that corner and spans one more column and one more row than the rectangle, with x and y
     * counted from the corner.
     */
    private static BitMatrix trimBitMatrix(BitMatrix source){
        int rectTop[] = source.getEnclosingRectangle();
        int width = rectTop[2]+1;
        int height = rectTop[3]+1;
        BitMatrix res = new BitMatrix(width, height);
        res.clear();
        for (int x=0; x<width; x++){
            for (int y=0; y<height; y++){
                if (source.get(rectTop[0]+x, rectTop[1]+y))
                    res.set(x,y);
            }
        }
        return res;
    }

    /**
     * Measures with UNSPECIFIED specs, so the size comes from the setWidth and setHeight calls.
     * The view is laid out at that size and its drawing-cache bitmap is returned without attaching
     * the view to any window.
     */
    protected static Bitmap renderText(String text, int width, int height, Context context) {
        TextView tv = new TextView(context);
        tv.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT
                , LinearLayout.LayoutParams.WRAP_CONTENT));
        tv.setText(text);
        tv.setHeight(height);
        tv.setGravity(Gravity.CENTER_HORIZONTAL);
        tv.setWidth(width);
        tv.setDrawingCacheEnabled(true);
        tv.setTextColor(Color.BLACK);
        tv.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        tv.layout(0, 0, tv.getMeasuredWidth(), tv.getMeasuredHeight());

        tv.buildDrawingCache();
        return tv.getDrawingCache();
    }

    //添加logo到qrcode，参数为要生成的QRCode的信息，logo，QRCode的宽度和高度，logoSize
    public static Bitmap overlayQrCode(String value,Bitmap logo, int width,int height,int logoSize){
        Bitmap qr = null;
        try {
            MultiFormatWriter writer = new MultiFormatWriter();
            BitMatrix matrix = writer.encode(value, BarcodeFormat.QR_CODE, width, height);
            int matrixWidth  = matrix.getWidth();
            int matrixHeight = matrix.getHeight();

            int halfW = matrixWidth/2;
            int halfH = matrixHeight/2;

            int[] pixels = new int[(matrixWidth * matrixHeight)];
            for (int y = 0; y < matrixHeight; y++) {
                for (int x = 0; x < matrixWidth; x++) {

                    // The logo window is the open interval halfW-logoSize to halfW+logoSize on
                    // each axis, so logo pixels 1 to 2*logoSize-1 are read. For example, halfW 540
                    // and logoSize 60 cover x 481 to 599 and read logo columns 1 to 119. The logo
                    // must be at least 2*logoSize on each side, or getPixel throws, and only
                    // createLogoQrCode's broader catch handles that.
                    if(x>halfW-logoSize && x<halfW+logoSize && y >halfH-logoSize &&y<halfH+logoSize){//该位置用于存放图片信息
                        //记录图片每个像素信息
                        pixels[(y * matrixWidth + x)] =logo.getPixel(x-halfW+logoSize,y-halfH+logoSize);
                    }else{
                        // Unset modules outside the logo are never written, so they keep the
                        // array's zero value, which ARGB_8888 treats as fully transparent.
                        if (matrix.get(x, y)) {
                            pixels[(y * matrixWidth + x)] = 255 << 24 | 0 << 16 | 0 << 8 | 0;
                        }
                    }

                }

            }
            qr = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888);
            qr.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight);

        }catch (WriterException e){
            e.printStackTrace();
        }
        return qr;
    }

    /**
     * Passes null hints. A WriterException is only printed, so result stays null and the following
     * getWidth call throws NullPointerException to the caller.
     */
    protected static Bitmap encodeBitmap(String value, BarcodeFormat format, int width, int height) {
        MultiFormatWriter writer = new MultiFormatWriter();
        BitMatrix result = null;
        try {
            result = writer.encode(value, format, width, height,null);
        }
        catch (WriterException iae) {
            iae.printStackTrace();
        }
        int matrixWidth  = result.getWidth();
        int matrixHeight = result.getHeight();
        int[] pixels = new int[matrixWidth * matrixHeight];
        for (int y = 0; y < matrixHeight; y++) {
            int offset = y * matrixWidth;
            for (int x = 0; x < matrixWidth; x++) {
                // Uses Color.BLACK and Color.WHITE, both opaque, so every pixel of the barcode is
                // set.
                pixels[offset + x] = result.get(x, y) ? Color.BLACK : Color.WHITE;

            }
        }
        Bitmap qr = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888);
        qr.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight);
        return qr;
    }
}
