package com.privatra.autotools.core.zxing.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * Makes QR code bitmaps and reads codes from image files, with the ZXing core library.
 */
public final class CodeUtils {

    /**
     * Longest side an image is scaled down to before it is decoded.
     */
    private static final int MAX_DECODE_SIZE = 1024;

    private CodeUtils() {
    }

    /**
     * A square QR code of heightPix pixels for the content, black on white. A logo, when given,
     * is drawn in the middle over a fifth of the width (the code then uses the highest error
     * correction so it still reads). Returns null for empty content or a failed encode.
     */
    public static Bitmap createQRCode(String content, int heightPix, Bitmap logo) {
        if (TextUtils.isEmpty(content) || heightPix <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, logo != null ? ErrorCorrectionLevel.H : ErrorCorrectionLevel.M);
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, heightPix, heightPix, hints);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                int offset = y * width;
                for (int x = 0; x < width; x++) {
                    pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            if (logo != null) {
                drawLogo(bitmap, logo);
            }
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void drawLogo(Bitmap code, Bitmap logo) {
        int size = code.getWidth() / 5;
        int left = (code.getWidth() - size) / 2;
        int top = (code.getHeight() - size) / 2;
        Canvas canvas = new Canvas(code);
        canvas.drawBitmap(logo, null, new Rect(left, top, left + size, top + size), null);
    }

    /**
     * Reads the code in the image file at bitmapPath. Returns its text, or null when the file
     * cannot be read or holds no code.
     */
    public static String parseCode(String bitmapPath) {
        if (TextUtils.isEmpty(bitmapPath)) {
            return null;
        }
        Bitmap bitmap = decodeSampled(bitmapPath);
        if (bitmap == null) {
            return null;
        }
        Result result = parseCode(bitmap);
        return result != null ? result.getText() : null;
    }

    /**
     * Reads a code from a bitmap: first with the hybrid binarizer, then with the global histogram
     * one, then on the inverted image (light code on dark ground).
     */
    public static Result parseCode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        LuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        LuminanceSource[] sources = {source, source.invert()};
        for (LuminanceSource s : sources) {
            BinaryBitmap[] bitmaps = {new BinaryBitmap(new HybridBinarizer(s)), new BinaryBitmap(new GlobalHistogramBinarizer(s))};
            for (BinaryBitmap binaryBitmap : bitmaps) {
                try {
                    return reader.decodeWithState(binaryBitmap);
                } catch (ReaderException ignored) {
                    // not found with this binarizer, try the next one
                } finally {
                    reader.reset();
                }
            }
        }
        return null;
    }

    private static Bitmap decodeSampled(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        int longest = Math.max(options.outWidth, options.outHeight);
        while (longest / sample > MAX_DECODE_SIZE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
