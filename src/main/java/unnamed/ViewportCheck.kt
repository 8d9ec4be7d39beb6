/*
 * A single-method interface asking whether something is displayed; its companion holds two
 * prebuilt values.
 */
package unnamed

fun interface ViewportCheck {
    fun isDisplayed(): Boolean

    companion object Factories {
        val Default = ParcelReader()
        val Alternate = CrashReportUploadCallback()
    }
}
