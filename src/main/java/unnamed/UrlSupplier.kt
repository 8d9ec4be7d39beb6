package unnamed

import kotlin.jvm.functions.Function0

// Supplies one of several settings values, picked by [kind].
class UrlSupplier(private val kind: Int) : Function0<Any?> {
    /**
     * Any kind other than 0 or 1 yields the gift-cards-and-promos settings URL.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> SettingsDefaults.defaultValue
        1 -> TextValues.of("")
        else -> "${DeepLinkParser.baseUrl}settings/gift-cards-and-promos"
    }
}
