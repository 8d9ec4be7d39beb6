/*
 * Holds an app-upgrade alert's level, download URL, optional texts and the seconds to wait before
 * reminding again.
 */
package st.babyli.babylist.model

import st.babyli.babylist.api.model.AppUpgradeLevel

data class AppUpgradeAlert(
    val level: AppUpgradeLevel,
    val appDownloadUrl: String,
    val title: String?,
    val message: String?,
    val ctaText: String?,
    val dismissCtaText: String?,
    val reminderTTLSeconds: Int
) {
    companion object {
        /**
         * One day in seconds: 24 × 60 × 60 = 86400.
         */
        const val DEFAULT_REMINDER_TTL_SECONDS = 24 * 60 * 60
    }
}
