/*
 * Copies the fields of the single LocalData record from the app database into SharedPreferences,
 * once per install. A boolean flag key guards the work: it is read first, and it is written in the
 * same editor batch as the copied values. Fields that hold JSON text are parsed with Gson and
 * written again as JSON under their own keys. Nullable fields are copied only when present, and
 * non-null booleans are always written.
 */
package unnamed

import android.content.SharedPreferences
import com.google.gson.Gson
import java.lang.reflect.Type
import st.babyli.babylist.database.AppDb
import timber.log.Timber

class LocalDataMigration(
    val migrator: PreferencesStore,
) {
    /**
     * Returns at once on every call after the flag has been set, so repeated launches do no
     * database work.
     */
    suspend fun migrate() {
        val prefs = migrator.preferences

        // Check if migration already completed
        if (prefs.getBoolean("local_data_migrated_to_shared_prefs", false)) {
            Timber.d("LocalData already migrated to SharedPreferences")
            return
        }

        val localDataDao = AppDb.getInstance(migrator.context).localDataDao()
        val existingData = localDataDao.get()

        // A null record means nothing was ever stored; only the flag is set, so later calls skip
        // the database.
        if (existingData == null) {
            Timber.d("No LocalData to migrate (fresh install)")
            prefs.putBoolean("local_data_migrated_to_shared_prefs", true)
            return
        }

        Timber.i("Migrating LocalData to SharedPreferences")

        // Every write goes into this one editor and takes effect only at apply() below, so a run
        // that throws before then leaves the flag unset and the next call starts over.
        val editor = prefs.edit()

        // Stores the value as JSON, or removes the key when there is no value
        fun SharedPreferences.Editor.putListSafe(key: String, value: Any?, type: Type) {
            if (value == null) {
                remove(key)
            } else {
                // A Gson failure is only logged and this key is skipped, so one bad field does not
                // stop the other fields from being copied.
                runCatching { putString(key, Gson().toJson(value, type)) }
                    .onFailure { Timber.e(it, "Failed to serialize JSON for key: $key") }
            }
        }

        // The celebrations are already a list object, so they are encoded directly without a parse
        // step.
        existingData.shownRegistryChecklistCelebrations?.let { celebrations ->
            editor.putListSafe("shown_registry_checklist_celebrations", celebrations, CelebrationsWriteType().type)
        }

        // These two fields are non-null, so they are written on every run, including false values.
        editor.putBoolean("has_seen_organize_category_peek_animation", existingData.hasSeenOrganizeCategoryPeekAnimation)
        editor.putBoolean("has_seen_organize_item_peek_animation", existingData.hasSeenOrganizeItemPeekAnimation)

        // Stored as JSON text: parsed into a Set<Int> and then encoded again, and a JSON null
        // becomes an empty set.
        existingData.upvotedReviews?.let { reviews ->
            val set: Set<Int> = Gson().fromJson(reviews, UpvotedReviewsReadType().type) ?: emptySet()
            editor.putListSafe("upvoted_reviews", set, UpvotedReviewsWriteType().type)
        }

        // Converted with toInt() because putInt stores an Int.
        existingData.feedPrefLastSessionId?.let { id ->
            editor.putInt("feed_pref_last_session_id", id.toInt())
        }
        existingData.feedPrefLastSessionExpiresAt?.let { expiresAt ->
            editor.putString("feed_pref_last_session_expires_at", expiresAt)
        }

        existingData.showGroupGiftIntro?.let { showIntro ->
            editor.putBoolean("show_group_gift_intro", showIntro)
        }
        existingData.hasSeenGiftTrackerWarning?.let { hasSeen ->
            editor.putBoolean("has_seen_gift_tracker_warning", hasSeen)
        }

        // Same parse-and-encode path as the upvoted reviews, with a JSON null becoming an empty
        // list.
        existingData.recentSearches?.let { searches ->
            val list: List<String> = Gson().fromJson(searches, RecentSearchesReadType().type) ?: emptyList()
            editor.putListSafe("recent_searches", list, RecentSearchesWriteType().type)
        }

        existingData.appRaterShouldSuppress?.let { suppress ->
            editor.putBoolean("app_rater_should_suppress", suppress)
        }
        existingData.appRaterLaunchCount?.let { count ->
            editor.putInt("app_rater_launch_count", count.toInt())
        }
        // The first launch date is stored with putLong, so it keeps its full Long range.
        existingData.appRaterFirstLaunchDate?.let { date ->
            editor.putLong("app_rater_first_launch_date", date.toLong())
        }
        existingData.appRaterPositiveEventCount?.let { count ->
            editor.putInt("app_rater_positive_event_count", count.toInt())
        }

        existingData.hasSeenRegistryDiscountExplainerFromFeed?.let { hasSeen ->
            editor.putBoolean("has_seen_registry_discount_explainer_from_feed", hasSeen)
        }
        existingData.hasSeenArrivalDateRegistryDiscountExplainerFromFeed?.let { hasSeen ->
            editor.putBoolean("has_seen_arrival_date_registry_discount_explainer_from_feed", hasSeen)
        }

        existingData.hasSeenMessageCenterPeekAnimation?.let { hasSeen ->
            editor.putBoolean("has_seen_message_center_peek_animation", hasSeen)
        }

        existingData.hasDismissedPushDisabledBanner?.let { dismissed ->
            editor.putBoolean("has_dismissed_push_disabled_banner", dismissed)
        }

        // Migrate hasDismissedShareTutorial
        editor.putBoolean("has_dismissed_share_tutorial", existingData.hasDismissedShareTutorial)

        existingData.makeRegistryPublicBannerSeenCount?.let { count ->
            editor.putInt("make_registry_public_banner_seen_count", count.toInt())
        }

        editor.putBoolean("has_dismissed_health_validator_feed_tile", existingData.hasDismissedHealthValidatorFeedTile)
        editor.putBoolean("has_dismissed_oos_banner", existingData.hasDismissedOosBanner)

        // The flag goes into the same batch as the data, so it only becomes true together with the
        // copied values.
        editor.putBoolean("local_data_migrated_to_shared_prefs", true)

        // apply() updates the in-memory preferences at once and writes them to disk in the
        // background.
        editor.apply()
        Timber.i("LocalData migration completed successfully")
    }
}
