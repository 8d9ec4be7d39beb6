/*
 * Holds per-user flags, counters and timestamps kept on the device as one immutable data class
 * whose defaults make an unset value read as null or false. Two string fields carry JSON arrays
 * that are decoded into sets each time an instance is built. Because those sets are declared in
 * the class body, the language leaves them out of equals, hashCode, toString and copy. To change a
 * set, call copy with a new JSON string; the set is then rebuilt from it.
 */
package st.babyli.babylist.model

import com.google.gson.Gson
import st.babyli.babylist.model.registry.RegistryChecklistCelebrations
import com.google.gson.reflect.TypeToken

/**
 * Contains data that is stored locally for a user
 */
@Deprecated("use UserSettings since LD is for app-wide configs")
data class LocalData(
    val id: Int = 0,
    val shownRegistryChecklistCelebrations: List<RegistryChecklistCelebrations>? = null,
    val isDiscountActivated: Boolean? = null,
    @Deprecated("do a diff with api instead of keeping track") val lastUpdateCategory: Long? = null,
    val hasSeenOrganizeCategoryPeekAnimation: Boolean = false,
    val hasSeenOrganizeItemPeekAnimation: Boolean = false,
    val upvotedReviews: String? = null,
    val feedPrefLastSessionId: Int? = null,
    val feedPrefLastSessionExpiresAt: String? = null,
    @Deprecated("use recent banner date") val breastPumpBannerShowTime: Long? = null,
    val showGroupGiftIntro: Boolean? = null,
    @Deprecated("NO LONGER NEEDED since user no longer serves listings to unplanned") val hasSeenHuggiesPrp: Boolean? = null,
    @Deprecated("NO LONGER NEEDED see above") val hasCompletedCoRegHuggies: Boolean? = null,
    @Deprecated("no longer needed since Acme no longer perm allows sub-category favoriting") val showFavoriteHint: Boolean? = null,
    val hasSeenGiftTrackerWarning: Boolean? = null,
    @Deprecated("no longer needed now that we have multiple shops and redone shop home") val hasSeenShopDialog: Boolean? = null,
    @Deprecated("no longer needed now that we have multiple shops and redone shop home") val hasSeenShopDialogDiscount: Boolean? = null,
    val recentSearches: String? = null,
    val appRaterShouldSuppress: Boolean? = null,
    val appRaterLaunchCount: Int? = null,
    val appRaterFirstLaunchDate: Long? = null,
    val appRaterPositiveEventCount: Int? = null,
    val hasSeenRegistryDiscountExplainerFromFeed: Boolean? = null,
    val hasSeenArrivalDateRegistryDiscountExplainerFromFeed: Boolean? = null,
    val hasSeenMessageCenterPeekAnimation: Boolean? = null,
    val hasDismissedPushDisabledBanner: Boolean? = null,
    val hasDismissedShareTutorial: Boolean = false,
    @Deprecated("we are amping up usage of push so will be needing this again soon") val hasSeenPushNotificationPromptOnFeed: Boolean? = null,
    val makeRegistryPublicBannerSeenCount: Int? = null,
    val hasDismissedHealthValidatorFeedTile: Boolean = false,
    val hasDismissedOosBanner: Boolean = false,
    val dismissedItems: String? = null
) {
    // Parsed from the JSON in upvotedReviews; empty when absent or unparsable to a set
    val upvotedReviewIdsSet: Set<Int> =
        upvotedReviews?.let {
            // The anonymous TypeToken subclass keeps the generic Set<Int> type at runtime, so Gson
            // knows to build a set of integers rather than an untyped collection. This initializer
            // runs eagerly in the constructor, including for every copy(), not lazily on first
            // read.
            Gson().fromJson<Set<Int>>(
                it,
                object : TypeToken<Set<Int>>() {}.type
            )
        } ?: setOf()

    // Parsed from the JSON in dismissedItems; empty when absent or unparsable to a set
    val dismissedItemsSet: Set<String> =
        dismissedItems?.let {
            // This uses the same pattern with string elements. Duplicates collapse because the
            // target is a Set: for example, ["a","b","a"] yields two entries, "a" and "b".
            Gson().fromJson<Set<String>>(
                it,
                object : TypeToken<Set<String>>() {}.type
            )
        } ?: setOf()
}
