/*
 * Walks three InputMethodManager fields by reflection and sets each one to null when it holds a
 * View created from the given context, so the manager no longer keeps that view reachable.
 */
package app.image;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

public class InputMethodCleaner {
    /**
     * 释放输入法持有的当前context下的View，避免内存泄露
     */
    public static void fixInputMethodLeak(Context context) {
        if (context == null)
            return;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null)
            return;
        // Each name is looked up on the runtime class. A field absent on the running platform
        // throws, the catch prints the error, and the loop goes on to the next name.
        String[] arr = new String[]{"mCurRootView", "mServedView", "mNextServedView"};
        for (String param : arr) {
            try {
                Field field = imm.getClass().getDeclaredField(param);
                if (!field.isAccessible()) {
                    field.setAccessible(true);
                }
                Object obj = field.get(imm);
                if (obj != null && obj instanceof View) {
                    View view = (View) obj;
                    if (view.getContext() == context) {
                        //释放引用
                        field.set(imm, null);
                    } else {
                        // A view from another context stops the loop, so later names are not
                        // checked even if they hold this context's views.
                        break;
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

    }
}
