/*
 * Turns a text string into a QR code Bitmap using ZXing. The short overload supplies default
 * settings and delegates to the full one. The full overload first checks its input, then builds
 * encode hints and asks QRCodeWriter for a BitMatrix at the requested pixel size. It maps each
 * matrix bit to the foreground or background colour and copies the result into an ARGB_8888
 * bitmap. It returns null when the content is empty, the size is not positive, or encoding fails.
 */
package com.cysarex.dorvotro_module_empower.data;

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

public class QRCodeUtil {

    @Nullable
    public static Bitmap createQRCodeBitmap(String content, int width, int height) {
        // The defaults are UTF-8, error correction level "H", a margin of "2", and black modules
        // on white.
        return createQRCodeBitmap(content, width, height, "UTF-8", "H", "2", Color.BLACK, Color.WHITE);
    }

    /**
     * 生成一个二维码的
     * @param content 二维码中包含的文本信息
     * @param widthPix  生成的二维码图片的宽
     * @param heightPix 生成的二维码图片的高
     * @param character_set 字符集
     * @param error_correction_level 容错率
     * @param margin 边距
     * @param foregroundColor 前景色
     * @param backgroundColor 背景色
     * @return 二维码位图，失败时返回null
     */
    @Nullable
    public static Bitmap createQRCodeBitmap(String content, int widthPix, int heightPix, @Nullable String character_set, @Nullable String error_correction_level,
                                      @Nullable String margin, @ColorInt int foregroundColor, @ColorInt int backgroundColor) {
        //字符串内容判空
        if (TextUtils.isEmpty(content)) {
            // TextUtils.isEmpty treats null and "" alike, so either one returns null before any
            // encoding is done.
            return null;
        }
        //宽和高>0
        if (widthPix <= 0 || heightPix <= 0) {
            // A zero or negative width or height also gives null, before the pixel array is
            // allocated.
            return null;
        }
        try {
            //配置参数
            Hashtable<EncodeHintType, Object> hst = new Hashtable<EncodeHintType, Object>();
            //设置字符集编码
            if (!TextUtils.isEmpty(character_set)) {
                // Each hint is added only when its string is non-empty, so passing null keeps
                // ZXing's own default for that setting.
                hst.put(EncodeHintType.CHARACTER_SET, character_set);
            }
            //容错率
            if(!TextUtils.isEmpty(error_correction_level)){
                hst.put(EncodeHintType.ERROR_CORRECTION, error_correction_level);
            }
            //空白区域字节大小
            if(!TextUtils.isEmpty(margin)){
                hst.put(EncodeHintType.MARGIN, margin);
            }
            //生成二维码
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hst);
            //位图数据
            int[] pixels = new int[widthPix * heightPix];
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    if (bitMatrix.get(x, y)) {
                        // The pixel array is row-major: with widthPix 200, module (3, 1) goes to
                        // index 1 * 200 + 3 = 203.
                        pixels[y * widthPix + x] = foregroundColor;
                    } else {
                        pixels[y * widthPix + x] = backgroundColor;
                    }
                }
            }
            //创建位图
            Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
            // A stride of widthPix matches the row-major layout, so each width-long slice of the
            // array becomes one bitmap row.
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
            return bitmap;
        } catch (WriterException e) {
            // Only WriterException is turned into a null result; runtime exceptions thrown during
            // encoding still propagate to the caller.
            e.printStackTrace();
        }
        return null;
    }

}
