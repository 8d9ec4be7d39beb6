package unnamed

import com.google.android.material.slider.LabelFormatter
import st.babyli.babylist.data.CurrencyFormatter

/** The labels of the price slider's thumbs: the price in the app's currency, whole dollars without cents. */
class PriceLabelFormatter : LabelFormatter {
    override fun getFormattedValue(value: Float): String = CurrencyFormatter.format(value, true)
}
