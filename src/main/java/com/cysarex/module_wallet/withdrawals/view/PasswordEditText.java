/*
 * Numeric PIN entry that hides the real text and draws its own slots. The text colour is
 * transparent, input is digits only and capped by a length filter, and onDraw paints an underline
 * per slot and a mask dot for each typed character. onTextChanged stores the length, redraws and
 * notifies the optional listener, so textLength is the state shared between input and drawing.
 */
package com.cysarex.module_wallet.withdrawals.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatEditText;

import com.blankj.utilcode.util.SizeUtils;

public class PasswordEditText extends AppCompatEditText {

    public final int lineColor = Color.parseColor("#cccccc");
    public final int textColor = Color.parseColor("#333333");

    public int maxLength = 6; //最大输入数量
    public int dotSize = SizeUtils.sp2px(20); //黑点大小
    public int horizontalPadding = SizeUtils.dp2px(10); //每个格子的内边，左右留白
    public int bottomMargin = SizeUtils.dp2px(10);
    public final int lineWidth = SizeUtils.dp2px(1); //分割线宽度

    public Paint linePaint;
    public Paint textPaint;

    public String maskChar = "•";//圆点

    public boolean hideEmptyDigits = false;//是否只显示输入框圆点

    public TextIndexListener textIndexListener;
    public int textLength;

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER_VERTICAL);
        // Transparent text keeps the typed digits invisible; only the dots drawn in onDraw show.
        setTextColor(getResources().getColor(android.R.color.transparent));
        setBackgroundColor(Color.WHITE);
        setCursorVisible(false);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // The filter takes maxLength's value at construction; changing the field later does not
        // change the cap.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(lineColor);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setStrokeWidth(lineWidth);

        textPaint = new TextPaint();
        textPaint.setColor(textColor);
        textPaint.setTextSize(dotSize);
        textPaint.setStyle(Paint.Style.FILL);

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Underlines sit bottomMargin pixels above the bottom edge.
        int paddingY = getHeight()-bottomMargin;
        int viewWidth = getWidth();
        // Each slot gets an equal share of the width; a 600 px view with 6 slots gives 100 px, so
        // with 10 px padding the first line runs from x 10 to 90.
        int singleWidth = viewWidth / maxLength;
        canvas.save();
        for (int i = 0; i < maxLength; i++) {
            if (textLength == 0) {
                canvas.drawLine(
                        singleWidth * i + horizontalPadding,
                        paddingY,
                        singleWidth * (i + 1) - horizontalPadding,
                        paddingY,
                        linePaint);
            } else if (textLength > 0) {
                // With hideEmptyDigits, seat is shifted by textLength, so after 2 digits it starts
                // at slot 2 and slots 0 and 1 lose their lines; otherwise every slot keeps its
                // line.
                int seat = hideEmptyDigits ? textLength + i : i;
                canvas.drawLine(
                        singleWidth * seat + horizontalPadding,
                        paddingY,
                        singleWidth * (seat + 1) - horizontalPadding,
                        paddingY,
                        linePaint);
            }
        }


        for (int i = 0; i < textLength; i++) {
            int startX = singleWidth * i + horizontalPadding;
            int endX = singleWidth * (i + 1) - horizontalPadding;
            // x is the slot centre moved left by a quarter of dotSize; y is the baseline at
            // (height + dotSize) / 2, so height 120 and dotSize 60 give 90.
            canvas.drawText(maskChar, (startX + endX) / 2 - dotSize / 4, (getHeight() + dotSize) / 2, textPaint);
        }

        canvas.restore();
    }


    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // Only the new length matters; the dots are redrawn from it on the next onDraw triggered
        // by invalidate.
        textLength = text.length();
        invalidate();
        // The listener is optional and receives the full text plus its length after every change.
        if (textIndexListener != null) {
            textIndexListener.onTextIndexChanged(text, textLength);
        }
    }


    /**
     * 用于监听text 的 index 值，供外部使用
     */
    public interface TextIndexListener {
        void onTextIndexChanged(CharSequence text, int textLength);
    }

    public void setOnTextIndexChangeListener(TextIndexListener listener) {
        textIndexListener = listener;
    }
}
