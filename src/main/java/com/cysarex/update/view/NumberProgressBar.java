package com.cysarex.update.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal download bar for the update dialog: the reached part, the percentage as text right
 * after it, then the part still to go. Progress runs from 0 to 100.
 */
public class NumberProgressBar extends View {

    private static final int MAX = 100;
    private static final int REACHED_COLOR = 0xFFFF4A4A;
    private static final int UNREACHED_COLOR = 0xFFCCCCCC;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float gap;
    private int progress;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        gap = 4 * density;
        barPaint.setStrokeWidth(2 * density);
        textPaint.setColor(REACHED_COLOR);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setProgress(int progress) {
        // Values outside 0..100 are clamped; for example, 120 draws as 100.
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height fits one line of text plus the vertical padding; the lines are drawn at its
        // centre.
        int height = (int) Math.ceil(textPaint.getFontSpacing()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = progress + "%";
        float textWidth = textPaint.measureText(text);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        // The text width and two gaps are taken off first, so at 100 the text still fits before
        // the right edge. Math.max keeps the length from going below zero when the view is
        // narrower than the text. Example: left 0, width 300, text 30, gap 8: at 50 the line ends
        // at 127.
        float reachedEnd = left + Math.max(0, right - left - textWidth - 2 * gap) * progress / MAX;
        float centerY = getHeight() / 2f;

        barPaint.setColor(REACHED_COLOR);
        canvas.drawLine(left, centerY, reachedEnd, centerY, barPaint);
        // Taking off half of descent plus ascent centres the text vertically on the line.
        canvas.drawText(text, reachedEnd + gap, centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        barPaint.setColor(UNREACHED_COLOR);
        // At 100 this starts exactly at right, so the unreached line has zero length.
        canvas.drawLine(reachedEnd + textWidth + 2 * gap, centerY, right, centerY, barPaint);
    }
}
