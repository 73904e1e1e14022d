/*
 * Static helpers for the soft keyboard and for a password EditText. Showing and hiding are
 * deferred: a new java.util.Timer runs ShowKeyboardTask or HideKeyboardTask on its own background
 * thread after a delay.
 */
package app.image;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.WindowInsets;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.Timer;

public class KeyboardUtils {
    public static int stateFlag;

    /**
     * 获取软键盘是否显示
     *
     * @param activity activity实例
     * @return boolean true:显示，false:不显示
     */
    public static boolean isKeyboardShown(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
            // Stable insets exclude the soft keyboard, system window insets include it.
            return insets != null && insets.getSystemWindowInsetBottom() > insets.getStableInsetBottom();
        }
        // Below API 23 this falls back to isKeyboardActive, which reports whether the input method
        // is active rather than whether the keyboard is on screen.
        return isKeyboardActive(activity);
    }

    // Hide keyboard delayed in separate thread
    public static void hideKeyboardDelayed(Activity activity) {
        java.util.Timer timer = new java.util.Timer();
        // Each call makes its own Timer, and the hide runs about 100 ms later on that Timer's
        // thread.
        timer.schedule(new HideKeyboardTask(activity), 100L);
    }

    public static boolean isKeyboardActive(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        return imm.isActive();
    }

    public static void setPasswordVisible(EditText editText, boolean isVisibility) {
        if (isVisibility) {
            /** 如果选中，显示密码 */
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            /** 否则隐藏密码 */
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

        /** 获取EditText的文字 */
        String pwd = editText.getText().toString().trim();
        if (!TextUtils.isEmpty(pwd)) {
            // After the transformation method changes, the cursor moves to the length of the
            // trimmed text; for "ab  " that is index 2, before the trailing spaces.
            editText.setSelection(pwd.length());
        }
    }

    // Show keyboard delayed in separate thread
    public static void showKeyboard(final EditText editText) {
        focusAndShowKeyboard(editText, 300L);
    }

    // Show keyboard delayed in separate thread
    public static void focusAndShowKeyboard(final EditText editText, long delay) {
        // Focus is requested first, on the calling thread, so the EditText already has focus when
        // ShowKeyboardTask calls showSoftInput after delay milliseconds.
        editText.requestFocus();
        java.util.Timer timer = new java.util.Timer();
        timer.schedule(new ShowKeyboardTask(editText), delay);
    }
}
