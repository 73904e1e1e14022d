/*
 * A TimerTask that asks the input method service to show the soft keyboard for one EditText,
 * running on the Timer's thread once the delay passes.
 */
package app.image;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.TimerTask;

public final class ShowKeyboardTask extends TimerTask {
    public final EditText editText;

    public ShowKeyboardTask(EditText editText) {
        this.editText = editText;
    }

    // Invoked by Timer after delay in separate thread!
    @Override
    public void run() {
        // short delay task
        InputMethodManager inputMethodManager = (InputMethodManager) this.editText
                .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // showSoftInput expects editText to be focused, which focusAndShowKeyboard requests before
        // scheduling this task.
        inputMethodManager.showSoftInput(editText, 2);
        inputMethodManager.toggleSoftInput(2, 1);
    }
}
