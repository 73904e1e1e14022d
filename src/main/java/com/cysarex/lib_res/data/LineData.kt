package com.cysarex.lib_res.data

/**
 * One point of a chart, as the server sends it. Which date and value fields are filled depends on
 * the chart: createDate/viewData, date/values, times/moneys or times/counts. Dates are "month-day"
 * (e.g. "05-12"); values are numbers sent as text, counts a number.
 */
class LineData {
    /**
     * Filled together with viewData in one kind of chart.
     */
    var createDate: String? = null
    var viewData: String? = null
    var date: String? = null
    var values: String? = null
    var times: String? = null
    var moneys: String? = null
    /**
     * The only field sent as a number; it goes with times.
     */
    var counts: Float? = null
}
