/*
 * Turns a text string into a QR code Bitmap with ZXing. The short overload applies UTF-8, error
 * correction level H, a margin of 2, and black on white. The full overload leaves out any hint
 * passed as empty or null. It copies the encoded matrix into a row-major pixel array of exactly
 * width×height and returns null on bad input or an encoding failure.
 */
package app.launcher;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class QrCodeUtil {
    //默认编码、容错率、边距，黑色的前景色，白色的背景色
    @Nullable
    public static Bitmap createQrCode(String url, int width, int height) {
        return createQrCode(url, width, height, "UTF-8", "H", "2", Color.BLACK, Color.WHITE);
    }

    @Nullable
    public static Bitmap createQrCode(String url, int width, int height, @Nullable String character_set,
                                      @Nullable String error_correction, @Nullable String margin,
                                      @ColorInt int color_black, @ColorInt int color_white) {
        // Empty or null text returns null before any encoding work.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // A zero or negative size would make the pixel array and the Bitmap invalid, so it is
        // rejected up front.
        if (width <= 0 || height <= 0) {
            return null;
        }
        try {
            // 编码参数
            Hashtable<EncodeHintType, String> hints = new Hashtable();
            // Each hint is added only when it is non-empty, so ZXing falls back to its own default
            // for any hint left out.
            if (!TextUtils.isEmpty(character_set)) {
                hints.put(EncodeHintType.CHARACTER_SET, character_set);
            }
            if (!TextUtils.isEmpty(error_correction)) {
                hints.put(EncodeHintType.ERROR_CORRECTION, error_correction);//容错率
            }
            if (!TextUtils.isEmpty(margin)) {
                hints.put(EncodeHintType.MARGIN, margin);//空白边距
            }

            BitMatrix bitMatrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            // 按照二维码的算法，逐个生成二维码的图片，
            // 两个for循环是图片横列扫描的结果
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitMatrix.get(x, y)) {
                        // Pixels are stored row by row: in a width-3 image, point (x=2, y=1) lands
                        // at index 1×3+2 = 5.
                        pixels[y * width + x] = color_black;
                    } else {
                        pixels[y * width + x] = color_white;
                    }
                }
            }
            // 生成二维码图片的格式，使用ARGB_8888
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // A stride of width matches the row-major layout of the pixel array.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            // A WriterException falls through to the null return below.
            e.printStackTrace();
        }
        return null;
    }
}
