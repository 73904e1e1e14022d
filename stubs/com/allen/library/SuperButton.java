// Stand-in for SuperTextView's SuperButton (com.allen.library), which no registry serves. The app
// uses it only as a button type (click, text, enabled, visibility), so it is a plain
// AppCompatButton; the library's shape attributes (corners, solid/stroke colours) are not drawn.
package com.allen.library;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class SuperButton extends AppCompatButton {

    public SuperButton(Context context) {
        super(context);
    }

    public SuperButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
