package util

/** The device screen's diagonal in inches, one decimal; 0.0 until first measured. */
object ScreenInfo {
    var screenSize: Double = 0.0
}
