// Stand-in for the payment SDK's config text (a text in several languages, with its placeholders), written from its callers in com/selviren
package com.selviren.mobile.sdk.core.io.configuration.model.config

class TextItem(
    val localizations: Map<String, String>?,
    val placeholders: ArrayList<String>?,
) {
    /** The text in the given language; null when the config has none for it. */
    fun readLocalizationValue(language: String?): String? = localizations?.get(language)
}
