package com.cysarex.dorvotro_module_money.article.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The article's reading progress: a ring filled clockwise from the top, 0 to 100.
 */
class CircleProgressBar(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 6f
        color = Color.parseColor("#FF9800")
    }
    private val bounds = RectF()
    private var progress = 0

    fun setProgress(progress: Int) {
        // Values outside 0 to 100 are clamped: 150 draws a full ring, -5 none.
        this.progress = progress.coerceIn(0, 100)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Inset by half the stroke (3 for a 6 stroke) so the ring is not clipped at the edges.
        val inset = paint.strokeWidth / 2
        bounds.set(inset, inset, width - inset, height - inset)
        // -90 degrees is the top; progress 25 sweeps 90 degrees clockwise.
        canvas.drawArc(bounds, -90f, 360f * progress / 100, false, paint)
    }
}
