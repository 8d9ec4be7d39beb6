/*
 * Gson model of an app upgrade notice: a level, a download link, display texts and a reminder
 * interval in seconds.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so keys absent from the JSON stay null.
 */
data class ApiAppUpgradeNotice(

    @SerializedName("level")
    val level: AppUpgradeLevel? = null,

    @SerializedName("app_download_url")
    val appDownloadUrl: String? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("cta_text")
    val ctaText: String? = null,

    @SerializedName("dismiss_cta_text")
    val dismissCtaText: String? = null,

    @SerializedName("reminder_ttl_seconds")
    val reminderTTLSeconds: Int? = null
)
