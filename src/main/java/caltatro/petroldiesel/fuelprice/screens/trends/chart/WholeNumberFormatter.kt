/*
 * Formats chart point values as whole numbers.
 */
package caltatro.petroldiesel.fuelprice.screens.trends.chart

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.utils.ViewPortHandler

class WholeNumberFormatter : IValueFormatter {
    override fun getFormattedValue(value: Float, entry: Entry?, dataSetIndex: Int, viewPortHandler: ViewPortHandler?): String {
        // toInt truncates toward zero, so 72.9 gives "72" and -1.5 gives "-1".
        return value.toInt().toString()
    }
}
