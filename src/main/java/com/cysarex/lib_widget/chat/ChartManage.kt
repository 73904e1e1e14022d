/*
 * Configures an MPAndroidChart LineChart and turns LineData records into Entry points whose x
 * value is a day number, shifted forward after a month change so the series keeps rising. setData
 * stores the view type and label count, then subscribes ChartDataSource on the io scheduler and
 * delivers results to ChartDataObserver on the main thread, with the subscription tied to the
 * activity lifecycle through AutoDispose. formateData writes the shared fields dayFlag and
 * currentMonth. showView hands them to ChartMarkView, and formatLabel in the companion object uses
 * them to turn a shifted x back into a month and day. On ON_DESTROY the activity, chart and
 * callback references are cleared.
 */
package com.cysarex.lib_widget.chat

import android.graphics.Color
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.chart.ChartDataObserver
import app.chart.ChartDataSource
import app.chart.ChartValueFormatter
import app.chart.ChartXAxisFormatter
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.LineData as ChartLineData
import com.cysarex.lib_res.data.LineData
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.blankj.utilcode.util.SizeUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ChartManage : LifecycleObserver {
    val TAG: String = "ChartManage"

    /**
     * Replaced by setData and read by showView, where any count above 7 also forces labels to that
     * exact number.
     */
    private var labelCount: Int = 7

    constructor(chart: LineChart, activity: AppCompatActivity, formate: String = "") {
        // If the activity is already finishing, activity stays null and no ON_DESTROY cleanup is
        // registered.
        if (!activity.isFinishing) {
            this.activity = activity
            activity.lifecycle.addObserver(this)
        }
        this.formate = formate
        this.chart = chart
        // Runs after chart is assigned because initChart dereferences it with !!.
        initChart()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestory() {
        // After this, calls that use chart?. do nothing, while code that uses !! on these fields
        // throws.
        activity = null
        callback = null
        chart = null
    }

    var activity: AppCompatActivity? = null
    var chart: LineChart? = null
    var callback: OnvalueFormatterCallback? = null
    /**
     * Day of the last point before the first month change; it is added to every later x value. A
     * value of 0 means no change has been seen.
     */
    var dayFlag = 0f
    var chartViewType = CHART_TYPE_CREATE_DATE
    /**
     * Month part of the first dated record. It is kept across calls unless empty, except that the
     * count view clears it on each formateData call.
     */
    var currentMonth = ""
    /**
     * Text placed between month and day by formatLabel.
     */
    var formate = ""

    interface OnvalueFormatterCallback {
        fun format(): String
    }

    fun initChart() {
        chart?.setBackgroundColor(Color.WHITE)
        // disable description text
        val description = chart?.description
        description!!.isEnabled = false
        // enable touch gestures
        chart?.setTouchEnabled(true)
        // disable scaling and dragging
        chart?.isDragEnabled = false
        chart?.setScaleEnabled(false)
        // if disabled, scaling can be done on x- and y-axis separately
        chart?.setPinchZoom(false)
        // SizeUtils.dp2px converts the given size to the pixel value used for highlight distance
        // and text size.
        chart?.maxHighlightDistance = SizeUtils.dp2px(110f).toFloat()
        val xAxis = chart?.xAxis
        xAxis!!.isEnabled = true
        xAxis.gridColor = Color.parseColor("#F2EDCF")
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawAxisLine(true)
        xAxis.setDrawGridLines(true)
        xAxis.textSize = SizeUtils.dp2px(3f).toFloat()
        // Only the initial count; showView sets it again from labelCount.
        xAxis.setLabelCount(7, false)
        xAxis.textColor = Color.parseColor("#999999")
        // A granularity of 1 keeps axis labels on whole day values.
        xAxis.granularity = 1.0f
        xAxis.isGranularityEnabled = true
        xAxis.valueFormatter = ChartXAxisFormatter(this)
        val leftAxis = chart?.axisLeft
        leftAxis!!.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        leftAxis.isGranularityEnabled = true
        leftAxis.setDrawGridLines(false)
        leftAxis.textColor = Color.parseColor("#999999")
        leftAxis.setDrawAxisLine(true)
        // The y axis always starts at zero, whatever the data.
        leftAxis.axisMinimum = 0f
        leftAxis.axisLineColor = Color.parseColor("#999999")
        val rightAxis = chart!!.axisRight
        rightAxis.isEnabled = false
        val l = chart!!.legend
        l.isEnabled = false
        chart!!.animateXY(500, 500)
        chart!!.invalidate()
    }

    /**
     * Each date string is split on "-", with part 0 taken as the month and part 1 as the day used
     * for x. The y value comes from the field pair chosen by chartViewType.
     */
    fun formateData(list: List<LineData>): ArrayList<Entry> {
        // The count view takes its month afresh from each list. Other views keep a month from an
        // earlier call.
        if (chartViewType == CHART_TYPE_COUNT) {
            currentMonth = ""
        }
        val values = ArrayList<Entry>()
        val maxIndex = list.size - 1
        if (maxIndex < 0) {
            return values
        }
        // dayFlag is reset on every call, and yes marks whether the month change has been passed
        // in this list.
        dayFlag = 0f
        var yes = false
        for (i in 0..maxIndex) {
            val data = list[i]
            var xValue: Float
            val yValue: Float
            if (chartViewType == CHART_TYPE_CREATE_DATE) {
                if (data.createDate != null) {
                    val viewData = data.viewData ?: ""
                    // A missing or empty value plots as 0. Text that is not a number makes toFloat
                    // throw NumberFormatException.
                    yValue = if (TextUtils.isEmpty(viewData)) {
                        0f
                    } else {
                        data.viewData!!.toFloat()
                    }
                    // 得到 x 轴标签
                    val split = data.createDate!!.split("-")
                    if (TextUtils.isEmpty(currentMonth)) {
                        currentMonth = split[0]
                    }
                    // Needs at least one "-" in the string, or split[1] throws
                    // IndexOutOfBoundsException.
                    xValue = split[1].toFloat()
                } else {
                    yValue = 0f
                    xValue = 0f
                }
            } else if (chartViewType == CHART_TYPE_DATE) {
                if (data.date != null) {
                    val values1 = data.values ?: ""
                    yValue = if (TextUtils.isEmpty(values1)) {
                        0f
                    } else {
                        data.values!!.toFloat()
                    }
                    // 得到 x 轴标签
                    val split = data.date!!.split("-")
                    if (TextUtils.isEmpty(currentMonth)) {
                        currentMonth = split[0]
                    }
                    xValue = split[1].toFloat()
                } else {
                    yValue = 0f
                    xValue = 0f
                }
            } else if (chartViewType == CHART_TYPE_TIMES) {
                if (data.times != null) {
                    val moneys = data.moneys ?: ""
                    yValue = if (TextUtils.isEmpty(moneys)) {
                        0f
                    } else {
                        data.moneys!!.toFloat()
                    }
                    // 得到 x 轴标签
                    val split = data.times!!.split("-")
                    if (TextUtils.isEmpty(currentMonth)) {
                        currentMonth = split[0]
                    }
                    xValue = split[1].toFloat()
                } else {
                    yValue = 0f
                    xValue = 0f
                }
            } else if (chartViewType == CHART_TYPE_COUNT && data.times != null) {
                // 得到 y 轴坐标值
                yValue = data.counts ?: 0f
                // 得到 x 轴标签
                val split = data.times!!.split("-")
                if (TextUtils.isEmpty(currentMonth)) {
                    currentMonth = split[0]
                }
                xValue = split[1].toFloat()
            } else {
                yValue = 0f
                xValue = 0f
            }
            // Every point except the last is compared with the next point's day to detect the
            // month change.
            if (i >= 0 && i < list.size - 1) {
                val yesNextMonth: Float // 下一个数据的 x 值
                if (chartViewType == CHART_TYPE_CREATE_DATE) {
                    yesNextMonth =
                        if (list[i + 1].createDate != null) {
                            list[i + 1].createDate!!.split("-")[1].toFloat()
                        } else {
                            0f
                        }
                } else if (chartViewType == CHART_TYPE_DATE) {
                    yesNextMonth =
                        if (list[i + 1].date != null) {
                            list[i + 1].date!!.split("-")[1].toFloat()
                        } else {
                            0f
                        }
                } else if (chartViewType == CHART_TYPE_TIMES) {
                    yesNextMonth =
                        if (list[i + 1].times != null) {
                            list[i + 1].times!!.split("-")[1].toFloat()
                        } else {
                            0f
                        }
                } else if (chartViewType == CHART_TYPE_COUNT) {
                    yesNextMonth =
                        if (list[i + 1].times != null) {
                            list[i + 1].times!!.split("-")[1].toFloat()
                        } else {
                            0f
                        }
                } else {
                    yesNextMonth = 0f
                }
                // For example, days 29, 30, 31, 1, 2: at 31 the next day is 1, so dayFlag = 31 and
                // 31 stays as is. Day 1 becomes 32 here, and the last day 2 becomes 33 at the step
                // below. Only the first drop is recorded, and later points, even after a second
                // drop, all get the same offset.
                if (xValue > yesNextMonth && !yes) {
                    // 记录换月的位置
                    if (dayFlag == 0f) {
                        dayFlag = xValue
                    }
                    yes = true
                } else if (yes) {
                    xValue += dayFlag
                }
            }
            // The last point skips the comparison block, so its offset is applied here.
            if (yes && i == list.size - 1) {
                xValue += dayFlag
            }
            Log.d(TAG, "formateData: $xValue")
            values.add(Entry(xValue, yValue))
        }
        return values
    }

    /**
     * labCount defaults to 7, the same count initChart sets.
     */
    fun setData(
        list: List<LineData>,
        chartViewType: Int,
        labCount: Int = 7
    ) {
        this.chartViewType = chartViewType
        labelCount = labCount
        // The source and observer both receive this manager. The work runs on the io scheduler and
        // is observed on the main thread, and AutoDispose ends the subscription with the
        // activity's lifecycle.
        Observable.create(
            ChartDataSource(
                this,
                list
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity)))
            .subscribe(
                ChartDataObserver(
                    this
                )
            )
    }

    fun showView(values: ArrayList<Entry>) {
        val x = chart?.xAxis
        // The second argument forces exactly labelCount labels only when more than 7 are asked
        // for.
        x!!.setLabelCount(labelCount, labelCount > 7)
        // The marker copies dayFlag and currentMonth as they are now, so it reflects the most
        // recent formateData result.
        chart?.marker =
            ChartMarkView(
                activity!!,
                dayFlag,
                currentMonth,
                formate,
                chartViewType
            )
        var set1: LineDataSet
        // When data already exists, only the first dataset's values are replaced. Styling,
        // including the type-based line color, keeps what was set when the dataset was first
        // built.
        if (chart?.data != null && (chart?.data?.dataSetCount ?: 0) > 0) {
            set1 = chart?.data?.getDataSetByIndex(0) as LineDataSet
            set1.values = values
            chart?.data?.notifyDataChanged()
            chart?.notifyDataSetChanged()
            Log.d(TAG, "showView: noEmpty")
        } else {
            // create a dataset and data
            set1 = LineDataSet(values, "DataSet 1")
            set1.mode = LineDataSet.Mode.CUBIC_BEZIER
            set1.cubicIntensity = 0.1f
            set1.setDrawValues(true)
            set1.setDrawCircles(true)
            set1.setDrawFilled(false)
            set1.lineWidth = 1.8f
            set1.circleRadius = 3f
            set1.setCircleColor(Color.parseColor("#FF7B5C"))
            set1.highLightColor = Color.rgb(244, 117, 117)
            // CHART_TYPE_COUNT matches neither branch, so the dataset keeps its default line
            // color.
            if (chartViewType == CHART_TYPE_CREATE_DATE) {
                set1.color = Color.parseColor("#FF7B5C")
            } else if (chartViewType == CHART_TYPE_DATE || chartViewType == CHART_TYPE_TIMES) {
                set1.color = Color.parseColor("#DDDDDD")
            }
            set1.fillColor = Color.parseColor("#FF7B5C")
            set1.fillAlpha = 20
            set1.setDrawValues(false)
            set1.setDrawHighlightIndicators(false)
            set1.valueFormatter = ChartValueFormatter(this)
            // create a data object with the data sets
            val data = ChartLineData(set1)
            data.setValueTextSize(8f)
            data.setValueTextColor(Color.parseColor("#cccccc"))
            data.setDrawValues(false)
            // set data
            chart?.data = data
            Log.d(TAG, "showView:Empty")
        }
        // The chart is made visible only once data has been set on it.
        chart?.visibility = View.VISIBLE
        chart?.invalidate()
    }

    companion object LabelFormatter {
        /**
         * Reverses the offset made by formateData. With currentMonth "3" and dayFlag 31, value 33
         * gives "4" + formate + "2" and value 29 gives "3" + formate + "29". A value equal to
         * dayFlag stays in the first month, month 13 wraps to 1, and an empty or non-numeric
         * currentMonth makes toInt throw.
         */
        fun formatLabel(
            value: Float,
            currentMonth: String,
            dayFlag: Float,
            formate: String
        ): String {
            var thisMonth = currentMonth.toInt()
            val str: String
            if (value > dayFlag && dayFlag != 0f) {
                str = (value - dayFlag).toInt().toString()
                thisMonth += 1
            } else {
                str = value.toInt().toString()
            }
            if (thisMonth > 12) {
                thisMonth = 1
            }
            return thisMonth.toString() + formate + str
        }

        /**
         * Chooses which LineData fields formateData reads: 1 uses createDate and viewData, 2 uses
         * date and values, 3 uses times and moneys, and 4 uses times and counts.
         */
        const val CHART_TYPE_CREATE_DATE = 1
        const val CHART_TYPE_DATE = 2
        const val CHART_TYPE_TIMES = 3
        const val CHART_TYPE_COUNT = 4
    }
}
