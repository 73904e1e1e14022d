/*
 * A TextView that draws its text struck through. The constructor sets paint flags, which replaces
 * any flags the paint already had, and the one-argument constructor delegates so it gets the same
 * flags.
 */
package com.cysarex.dorvotro_module_store.utils;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

public class DrawLineTextView extends TextView {

    public DrawLineTextView(Context context) {
        this(context,null);
    }

    public DrawLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        //设置划线效果，其中Paint.ANTI_ALIAS_FLAG是设置使用抗锯齿功能，会使绘制更平滑
        getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
    }
}
