/*
 * Loads native libraries through the platform loader and offers shared helpers for an empty
 * argument map and a lazy-layout modifier.
 */
package unnamed

import androidx.compose.ui.Modifier

class NativeLibraryLoader : NativeLoader {
    override fun loadNativeLibrary(libName: String?): Boolean {
        // True is returned only when loadLibrary returns. A failed load surfaces as the exception
        // loadLibrary throws, never as false.
        System.loadLibrary(libName)
        return true
    }

    companion object {
        @JvmField
        val EMPTY_ARGS = ArrayLongMap(0, longArrayOf(), arrayOf<Any>())

        @JvmStatic
        fun createModifier(
            dimensions: ImageDimensions2, intervals: IntervalList2, orientation: Orientation2
        ): Modifier {
            return LazyLayoutElement(dimensions, intervals, orientation)
        }
    }
}
