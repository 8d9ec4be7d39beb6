/*
 * Maps a resolved light or dark style to the colors and fonts used by the placement view. DARK
 * reuses the LIGHT color resources swapped: its text color is LIGHT's background color, and its
 * background is LIGHT's text color. Both values load the same bold and regular font resources
 * through ResourcesCompat.
 */
package com.selviren.mobile.sdk.core.osm

import android.content.Context
import android.graphics.Typeface

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat

import com.selviren.mobile.R

internal enum class OSMStyle(
    @ColorRes private val lightTextColorRes: Int,
    @ColorRes private val backgroundColorRes: Int
) {

    LIGHT(
        lightTextColorRes = R.color.klarna_osm_text_light_theme,
        backgroundColorRes = R.color.klarna_osm_background_light_theme
    ),
    DARK(
        lightTextColorRes = R.color.klarna_osm_background_light_theme,
        backgroundColorRes = R.color.klarna_osm_text_light_theme
    );

    @ColorInt
    fun getTextColor(context: Context): Int {
        return context.resources.getColor(lightTextColorRes)
    }

    fun getBoldTypeface(context: Context): Typeface? {
        return ResourcesCompat.getFont(context, R.font.klarna_osm_font_bold)
    }

    fun getRegularTypeface(context: Context): Typeface? {
        return ResourcesCompat.getFont(context, R.font.klarna_osm_font_regular)
    }

    @ColorInt
    fun getBackgroundColor(context: Context): Int {
        return context.resources.getColor(backgroundColorRes)
    }
}
