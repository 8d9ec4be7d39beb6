/*
 * Gives Java and Kotlin one static way to turn a color resource id into a color int.
 */
package st.babyli.babylist.helpers

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import st.babyli.babylist.App

/**
 * Resolves color resources against the application's theme.
 */
object ColorHelper {
    @JvmStatic
    @ColorInt
    fun getColor(@ColorRes colorResource: Int): Int = ContextCompat.getColor(App.appContext(), colorResource)
}
