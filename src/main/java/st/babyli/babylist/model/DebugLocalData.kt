/*
 * Holds debug overrides keyed by an id defaulting to 0; every nullable override starts null
 * (unset), while both logging switches start true.
 */
package st.babyli.babylist.model

data class DebugLocalData (
    val id: Int = 0,

    var overrideRegistryAsPartner: Boolean? = null,

    var overrideFeedSession: Boolean? = null,

    var overrideFeedSessionNum: String? = null,

    var overrideFeedSessionWbw: Boolean? = null,

    var apiSelector: String? = null,

    var showAdditionalScrapedData: Boolean? = null,

    var overrideGroupGiftIntro: Boolean? = null,

    var avoLogging: Boolean = true,

    var okHttpLogging: Boolean = true
)
