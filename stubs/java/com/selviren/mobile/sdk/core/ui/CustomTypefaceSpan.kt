// Stand-in for the payment SDK's typeface span (a span drawing its text in a given typeface and size), written from its callers in com/selviren
package com.selviren.mobile.sdk.core.ui

import android.content.Context
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.util.TypedValue

/** A null typeface keeps the text's own; the size is kept until setTextSize is called. */
class CustomTypefaceSpan(private val typeface: Typeface?) : MetricAffectingSpan() {

    private var textSizePx: Float? = null

    fun setTextSize(context: Context, unit: Int, size: Float) {
        textSizePx = TypedValue.applyDimension(unit, size, context.resources.displayMetrics)
    }

    override fun updateDrawState(paint: TextPaint) {
        applyTo(paint)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyTo(paint)
    }

    private fun applyTo(paint: TextPaint) {
        typeface?.let { paint.typeface = it }
        textSizePx?.let { paint.textSize = it }
    }
}
