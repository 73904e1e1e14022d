/*
 * Builds the pop-up marker shown over a highlighted chart point. When a point is highlighted,
 * refreshContent writes two lines into the marker's text view: the point's y value with the
 * formate suffix, then a label made by ChartManage.formatLabel from the point's x. Only the value
 * line is coloured and bold. getOffset places the marker centred above the point.
 */
package com.cysarex.lib_widget.chat

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.cysarex.lib_widget.R

/**
 * 图表点击点自定义marker
 */
class ChartMarkView(
        context: Context,
        var dayFlag: Float,
        var currentMonth: String,
        var formate: String = "",
        var chartViewType: Int
) : MarkerView(context, R.layout.widget_chart_markview) {

    private val tag = "ChartMarkView"
    var mTvCount: TextView? = findViewById(R.id.tv_count)
    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        super.refreshContent(e, highlight)
        // 类型4的数值按整数显示
        val valueText =
                "${if (chartViewType == 4) "${e?.y!!.toInt()}" else "${e?.y}"}$formate"
        val endText = valueText +
                        "\n${ChartManage.formatLabel(e?.x!!, currentMonth, dayFlag, "-")}"
        Log.d(tag, "refreshContent: ${endText}")
        val spannableStringBuilder = SpannableStringBuilder(endText)
        // The spans run from 0 to valueText.length, so only the first line is styled and the label
        // line after the newline keeps the view's default look.
        spannableStringBuilder.setSpan(
                ForegroundColorSpan(Color.parseColor("#FF7B5C")),
                0, valueText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(
                StyleSpan(Typeface.BOLD), 0,
                valueText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        mTvCount?.text = spannableStringBuilder
    }

    override fun getOffset(): MPPointF {
        // The marker is shifted left by half its width and up by its full height. For a 200 by 80
        // marker the offset is (-100, -80), which centres it just above the touched point.
        return MPPointF(-(width / 2).toFloat(), -height.toFloat())
    }
}
