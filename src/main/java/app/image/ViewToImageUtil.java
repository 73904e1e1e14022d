/*
 * Renders a View into a bitmap, writes it to the image directory from FileConfig and returns the
 * file's absolute path. saveViewAsPng draws at the view's measured size. saveViewAsJpeg turns on
 * the drawing cache and draws through drawViewToBitmap, which uses the laid-out size on a white
 * background. measureAndLayout and saveSizedViewAsPng force a size first, so a view that has never
 * been laid out gets non-zero dimensions before drawing. Failures are printed and come back as an
 * empty path.
 */
package app.image;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import com.cysarex.lib_config.FileConfig;

import java.io.File;
import java.io.FileOutputStream;

public class ViewToImageUtil {
    /**
     * 读写权限申请
     */
    public static String[] STORAGE_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Read once, when the class loads; PICTURES_DIR is built from it.
     */
    public static final String EXTERNAL_STORAGE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath();
    public static final String PICTURES_DIR = EXTERNAL_STORAGE_DIR + "/Pictures";
    public static String lastPath;
    public static final int DEFAULT_VALUE = 1;

    /**
     * 保存View为文件
     */
    public static String saveViewAsPng(View view, Context context) {
        // The view must already be measured with non-zero width and height; this allocation sits
        // outside the try, so a zero size throws from createBitmap to the caller.
        Bitmap b = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        view.draw(c);

        String path = "";
        try {
            // When external storage isn't mounted, the thrown exception is caught below and the
            // empty path is returned.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File filePath = new File(FileConfig.getImageDir(view.getContext()) + "/" + "temp_" + System.currentTimeMillis() + ".jpg");
                FileOutputStream fos = new FileOutputStream(filePath);
                // The path is recorded only after the stream opens, so a file that can't be
                // created leaves the result empty.
                path = filePath.getAbsolutePath();
                // PNG is lossless, so the quality value 90 has no effect on the output.
                b.compress(Bitmap.CompressFormat.PNG, 90, fos);
                fos.flush();
                fos.close();
            } else {
                throw new Exception("创建文件失败!");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;
    }

    // View 转 bitmap, 可复制 View 截图
    public static String saveViewAsJpeg(View view, int mBitmapWidth, int mBitmapHeight) {
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(view.DRAWING_CACHE_QUALITY_HIGH);
        view.setDrawingCacheBackgroundColor(Color.WHITE);
        // drawViewToBitmap returns null when the view's width or height is zero, so such a view
        // yields an empty path without touching storage.
        Bitmap b = drawViewToBitmap(view);
        if (b == null) {
            return "";
        }
        String path = "";
        try {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File filePath = new File(FileConfig.getImageDir(view.getContext()) + "/" + "temp_" + System.currentTimeMillis() + ".jpg");
                FileOutputStream fos = new FileOutputStream(filePath);
                path = filePath.getAbsolutePath();
                b.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                fos.flush();
                fos.close();
            } else {
                throw new Exception("创建文件失败!");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.e("ViewToImageUtil", "viewSaveToImage: imagePath=" + path);
        // The catch doesn't return, so the cache enabled at the start is released on both the
        // success and the failure paths.
        view.destroyDrawingCache();
        return path;
    }

    public static Bitmap drawViewToBitmap(View view) {
        // Uses the laid-out width and height, not the measured ones, so the view must already have
        // been through layout.
        int w = view.getWidth();
        int h = view.getHeight();

        Bitmap bitmap = null;
        try {
            // createBitmap throws for a zero or negative size; that exception is caught and
            // becomes a null result.
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        // 如果不设置canvas画布为白色，则生成透明
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        // The current bounds are re-applied first so the view positions its children before being
        // drawn.
        view.draw(canvas);
        return bitmap;
    }

    public static void measureAndLayout(View viewToImage, int targetWidth, int targetHeight) {
        //初始化测量/布局 parent view
        viewToImage.layout(viewToImage.getLeft(), viewToImage.getTop(), viewToImage.getRight(), viewToImage.getBottom());
        //初始化测量parent view想要摆放多大的child
        int childWidth = View.MeasureSpec.makeMeasureSpec(targetWidth, View.MeasureSpec.EXACTLY);
        // The height may grow up to 10000 px. For targetWidth 1080 the view is measured exactly
        // 1080 wide and as tall as its content needs, capped at 10000.
        int childHeight = View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST);
        //测量view
        viewToImage.measure(childWidth, childHeight);
        //根据测量的结果重新布局
        viewToImage.layout(viewToImage.getLeft(), viewToImage.getTop(), viewToImage.getLeft() + viewToImage.getMeasuredWidth(), viewToImage.getTop() + viewToImage.getMeasuredHeight());
    }

    public static String saveSizedViewAsPng(View view, int targetWidth, int targetHeight, Context context) {
        //强制确定view尺寸
        view.layout(0, 0, targetWidth, targetHeight);
        // The width is exact and the height is capped by targetHeight. With 720 by 1280 and
        // content that needs 900 px, the view ends up 720 by 900, which is the bitmap size
        // saveViewAsPng then uses.
        view.measure(View.MeasureSpec.makeMeasureSpec(targetWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(targetHeight, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // 保存在本地
        return saveViewAsPng(view, context);
    }
}
