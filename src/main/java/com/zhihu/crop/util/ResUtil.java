/*
 * Wraps a Context to read colors and dimensions from resources, giving dimensions back as whole
 * pixels.
 */
package com.zhihu.crop.util;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.core.content.ContextCompat;

import android.content.Context;

public class ResUtil {

  public Context context;

  public ResUtil(Context context) {
    this.context = context;
  }

  @ColorInt
  public int color(@ColorRes int colorId) {
    return ContextCompat.getColor(context, colorId);
  }

  public int dimen(@DimenRes int id) {
    float dimension = context.getResources().getDimension(id);
    // getDimension already returns pixels as a float, and rounding turns, for example, 10.6 into
    // 11.
    return Math.round(dimension);
  }
}
