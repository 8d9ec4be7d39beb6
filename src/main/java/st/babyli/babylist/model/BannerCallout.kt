/*
 * Holds parcelable banner data for a product, plus optional copy overrides keyed by a context
 * string. The effective* methods choose between a trimmed, non-blank override for the given
 * context and the base field, and the chosen action string is then mapped to a CTAAction.
 */
package st.babyli.babylist.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import st.babyli.babylist.api.model.ApiBannerCallout.ApiBannerCalloutColorVariant
import st.babyli.babylist.api.model.ApiBannerCallout.ApiBannerCalloutType

@Parcelize
data class BannerCallout(
    val type: ApiBannerCalloutType?,
    val colorVariant: ApiBannerCalloutColorVariant?,
    val eventProductTransitionType: String?,
    val statusText: String?,
    val estimatedRestockText: String?,
    val ctaText: String?,
    val hasAlternatives: Boolean,
    val replacementProductId: Int?,
    val isDismissible: Boolean,
    /** Raw action string, parsed by [CTAAction.fromRaw]. */
    val ctaAction: String? = null,
    val ctaUrl: String? = null,
    val copyOverrides: Map<String, CopyOverride>? = null
) : Parcelable {
    object Context {
        const val BUYING_OPTIONS = "buying_options"
        const val EDIT_REG_ITEM = "edit_reg_item"
    }

    @Parcelize
    data class CopyOverride(
        val statusText: String?,
        val ctaText: String?,
        val ctaAction: String?
    ) : Parcelable

    enum class CTAAction(val raw: String) {
        COMPARE_VERSIONS(raw = "compare_versions"),
        REPLACE_ITEM(raw = "replace_item"),
        CTA_URL(raw = "cta_url");

        companion object {
            /**
             * Matching is exact and case-sensitive, so "Replace_item" or " replace_item" returns
             * null.
             */
            fun fromRaw(value: String): CTAAction? = when (value) {
                COMPARE_VERSIONS.raw -> COMPARE_VERSIONS
                REPLACE_ITEM.raw -> REPLACE_ITEM
                CTA_URL.raw -> CTA_URL
                else -> null
            }
        }
    }

    // Per-context overrides win when present and not blank; otherwise the base values are used.
    fun effectiveCtaAction(context: String?): CTAAction? {
        // A null context skips the overrides entirely. An override action of "  " trims to blank
        // and falls back to the base ctaAction, which is passed on untrimmed.
        val action = context?.let { copyOverrides?.get(it)?.ctaAction?.trim() }?.ifBlank { null }
            ?: ctaAction
        // An unrecognised override string yields null here rather than falling back to the base
        // action.
        return action?.let { CTAAction.fromRaw(value = it) }
    }

    fun effectiveCtaText(context: String?): String? =
        context?.let { copyOverrides?.get(it)?.ctaText?.trim()?.ifBlank { null } } ?: ctaText

    fun effectiveStatusText(context: String?): String? =
        context?.let { copyOverrides?.get(it)?.statusText?.trim()?.ifBlank { null } }
            ?: statusText
}
