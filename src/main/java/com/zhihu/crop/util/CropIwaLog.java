/*
 * Logs debug and error messages under one fixed tag, and a single static switch turns both off for
 * every caller.
 */
package com.zhihu.crop.util;

import android.util.Log;

public class CropIwaLog {

  public static final String LOG_TAG = "CropIwaLog";
  public static boolean LOG_ON = true;

  public static void d(String message, Object ... args) {
    if (LOG_ON) {
      // The message is a String.format pattern, so a literal percent sign must be written as %%.
      Log.d(LOG_TAG, String.format(message, args));
    }
  }

  public static void e(String message, Throwable e) {
    if (LOG_ON){
      Log.e(LOG_TAG, message, e);
    }
  }

  public static void setEnabled(boolean enabled) {
    LOG_ON = enabled;
  }
}
