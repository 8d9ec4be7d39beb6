package st.babyli.babylist.data

import java.util.Locale

enum class AddItemSource(val value: String) {
    ADD_NEXT("add-next-recommendation"),
    APP_EXTENSION("app-extension"),
    CATALOG("catalog"),
    FEED("feed"),
    WEB("web");

    companion object {
        fun fromString(value: String?): AddItemSource {
            // Null gives WEB. Example: "app-extension" becomes APP_EXTENSION.
            val validValue = value?.toUpperCase(Locale.ROOT)?.replace("-", "_") ?: AddItemSource.WEB.name

            // A constant's own value matches first. Any other name with no matching constant
            // throws IllegalArgumentException.
            return values().firstOrNull { it.value == value } ?: AddItemSource.valueOf(validValue)
        }
    }
}
