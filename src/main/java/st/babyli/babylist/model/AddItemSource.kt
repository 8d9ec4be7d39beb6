package st.babyli.babylist.model

import unnamed.JsonKey

/**
 * The JsonKey strings are the serialized values and mix hyphens and underscores, so keep each
 * spelling exactly as written.
 */
enum class AddItemSource {
    @JsonKey("add-next-recommendation") ADD_NEXT,
    @JsonKey("app-extension") APP_EXTENSION,
    @JsonKey("catalog") CATALOG,
    @JsonKey("prior_reg") PRIOR_REG,
    @JsonKey("feed") FEED,
    @JsonKey("hello_baby") HELLO_BABY,
    @JsonKey("web") WEB
}
