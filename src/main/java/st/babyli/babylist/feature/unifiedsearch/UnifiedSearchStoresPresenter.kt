/*
 * Builds the UI state for the unified search store list from the screen's stores and query. The
 * store named "Google" is split off from the rest and becomes an optional search button whose
 * label is built from a string resource that includes the query. Clicks go through the state's
 * event sink.
 */
package st.babyli.babylist.feature.unifiedsearch

import androidx.compose.runtime.Composable
import com.slack.circuit.runtime.presenter.Presenter
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.collections.immutable.toPersistentList
import st.babyli.babylist.R as CoreR
import st.babyli.babylist.model.StoreOrBrand
import st.babyli.babylist.utility.EventTracker
import unnamed.AnalyticsEvents
import unnamed.AppColors
import unnamed.AppTypography as TextStyles
import unnamed.DeeplinkNavigator
import unnamed.StringResolver
import unnamed.UnifiedStoresClickHandler
import unnamed.annotate
import unnamed.emphasized
import unnamed.withColor

class UnifiedSearchStoresPresenter @AssistedInject constructor(
    @Assisted val screen: UnifiedSearchStoresScreen,
    val navigator: DeeplinkNavigator,
    private val resources: StringResolver,
    val tracker: EventTracker,
) : Presenter<UnifiedSearchStoresScreen.State> {

    /**
     * Split once at construction: first holds every store not named exactly "Google", second holds
     * the Google entries. For stores [Babylist, Google, Amazon], first is [Babylist, Amazon] and
     * second is [Google].
     */
    private val partitionedStores = screen.stores.partition {
        it.name != "Google"
    }

    /**
     * Null when no entry is named "Google" or the first such entry is not a Store. Any later
     * Google entries are left out of both the list and the button.
     */
    val googleStore = partitionedStores.second.firstOrNull() as? StoreOrBrand.Store

    @Composable
    override fun present(): UnifiedSearchStoresScreen.State {
        val stores = partitionedStores.first.toPersistentList()

        // No Google store means googleState is null, so no Google button is built.
        val googleState = googleStore?.let { google ->
            val text = resources.getString(CoreR.string.unified_search_google_search, screen.query).annotate(
                screen.query,
                TextStyles.body.withColor(AppColors.accent.main).toSpanStyle(),
                TextStyles.body.emphasized().copy(color = AppColors.accent.main).toSpanStyle(),
            )
            // A null search URL becomes an empty string.
            val url = google.searchUrl.orEmpty()
            UnifiedSearchStoresScreen.GoogleState(text, url)
        }

        return UnifiedSearchStoresScreen.State(
            stores = stores,
            googleState = googleState,
            eventSink = { event -> UnifiedStoresClickHandler(this).invoke(event) },
        )
    }

    /**
     * Store clicks always navigate to the store's URL, tagged with the unified search location.
     */
    private fun handleEvent(event: UnifiedSearchStoresScreen.Event) {
        when (event) {
            is UnifiedSearchStoresScreen.Event.StoreClicked -> navigator.navigate(event.storeOrBrand.url, AnalyticsEvents.EventLocation.UNIFIED_SEARCH)

            is UnifiedSearchStoresScreen.Event.GoogleClicked -> {
                val googleUrl = event.url
                // A blank URL, including the empty string made from a null searchUrl, leads to no
                // navigation.
                if (googleUrl.isNotBlank()) {
                    navigator.navigate(googleUrl, AnalyticsEvents.EventLocation.UNIFIED_SEARCH)
                }
            }
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(screen: UnifiedSearchStoresScreen): UnifiedSearchStoresPresenter
    }
}
