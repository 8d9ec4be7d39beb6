/*
 * Builds the add-items home state from a repository flow, a shared-preferences flag and a nested
 * brand-tiles presenter, and turns UI events into navigation, preference writes and analytics.
 * present() collects the repository flow, triggers one refresh and one viewed impression, and
 * derives loading, stores and tile visibility on every recomposition. The eventSink it returns
 * routes back into handleEvent. The navigator and screen are supplied per instance through the
 * assisted factory, and the rest come from injection.
 */
package st.babyli.babylist.feature.additemshome

import android.content.SharedPreferences
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import st.babyli.babylist.api.model.BrandsPlacement
import st.babyli.babylist.feature.feed.dayzero.sharetutorial.ShareTutorialScreen
import st.babyli.babylist.model.DataResult
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.utility.EventTracker
import unnamed.AddItemFromSource
import unnamed.AnalyticsEvents
import unnamed.BrandListFlow
import unnamed.BrandTilesPresenter
import unnamed.BrowserDestination
import unnamed.CategoryFromSlug
import unnamed.DeeplinkNavigator
import com.slack.circuitx.effects.ImpressionEffect
import timber.log.Timber
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.getBooleanAsState

internal class AddItemsHomePresenter @AssistedInject constructor(
    @Assisted private val navigator: Navigator,
    @Assisted private val screen: AddItemsHomeScreen,
    private val repository: AddItemFromSource,
    private val preferences: SharedPreferences,
    private val eventTracker: EventTracker,
    private val dispatcher: DeeplinkNavigator,
    private val brandTilesPresenterFactory: BrandTilesPresenter.Factory
) : Presenter<AddItemsHomeScreen.State> {
    /**
     * Dagger fills in the injected dependencies, so callers pass only the navigator and the screen
     * being presented.
     */
    @AssistedFactory
    fun interface Factory {
        fun create(navigator: Navigator, screen: AddItemsHomeScreen): AddItemsHomePresenter
    }

    @Composable
    override fun present(): AddItemsHomeScreen.State {
        // Reading result through collectAsState recomposes present() on each emission from
        // repository.flow, so isLoading and stores follow the latest value.
        val result by repository.flow.collectAsState()
        // Read under the same key that DismissShareTutorial sets to true in handleEvent.
        val hasDismissedShareTutorialState =
            preferences.getBooleanAsState("has_dismissed_share_tutorial")

        // Reports the screen view with the location and entry point taken from the screen, as an
        // impression rather than on every recomposition.
        ImpressionEffect {
            eventTracker.trackAddItemsHomeViewed(screen.fromLocation, screen.entryPoint)
        }

        // Keyed on Unit, so the refresh starts once when present() enters composition and is not
        // repeated by recomposition.
        LaunchedEffect(Unit) {
            repository.refresh()
        }

        // Remembered so recompositions reuse one wrapper over repository.flow instead of handing
        // the tiles presenter a new source each time.
        val source = remember {
            BrandListFlow(source = repository.flow)
        }
        // Also remembered; without it each recomposition would build a new tiles presenter and
        // present() below would run on a fresh instance. The trailing lambda returns
        // AlternativeGift.GiftCards.key.
        val brandTilesPresenter = remember {
            brandTilesPresenterFactory.create(
                brands = source,
                trackingEvents = AnalyticsEvents.EventLocation.ADD_ITEMS,
                placement = BrandsPlacement.AddItems
            ) { AddItemsHomeScreen.AlternativeGift.GiftCards.key }
        }
        // Presenting the child inside this composition makes its state part of this screen's
        // State.
        val brandTilesPresentation = brandTilesPresenter.present()

        // Inactive counts as loading as well as Loading, so the sections show placeholders before
        // the first result arrives. stores unwraps two layers, the outer result and its stores,
        // and becomes an empty list when either has no value.
        return AddItemsHomeScreen.State(
            showShareHowToTile = !hasDismissedShareTutorialState.value,
            isLoading = result is DataResult.Loading || result is DataResult.Inactive,
            stores = result.getValueOrNull()?.stores?.getValueOrNull() ?: emptyList(),
            brandTilesState = brandTilesPresentation,
            eventSink = ::handleEvent
        )
    }

    /**
     * The when covers every Event of the sealed interface, so a new Event needs its own branch
     * here.
     */
    private fun handleEvent(event: AddItemsHomeScreen.Event) {
        when (event) {
            AddItemsHomeScreen.Event.DismissShareTutorial -> {
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so the UI thread does not wait on storage.
                val editor = preferences.edit()
                editor.putBoolean("has_dismissed_share_tutorial", true)
                editor.apply()

                // Tracking failures are logged and otherwise ignored
                runCatching {
                    eventTracker.avo.trackEvent("Share Extension Walkthrough Closed")
                }.onFailure {
                    Timber.tag("EventTracker")
                    Timber.e(it)
                }
            }
            is AddItemsHomeScreen.Event.Search -> {
                // The typed query goes into the url field of a search destination tagged with the
                // ADD_ITEMS location.
                dispatcher.launchDestination(
                    BrowserDestination.Search(
                        eventLocation = AnalyticsEvents.EventLocation.ADD_ITEMS,
                        url = event.query
                    ),
                    null
                )
                EventTracker.runTracking { eventTracker.trackSearch(event.query) }
            }

            is AddItemsHomeScreen.Event.StoreClicked -> {
                // navigate gets the store or brand url plus a search destination for that same url
                // as its fallback, both tagged ADD_ITEMS.
                dispatcher.navigate(
                    url = event.storeOrBrand.url,
                    from = AnalyticsEvents.EventLocation.ADD_ITEMS,
                    fallback = BrowserDestination.Search(
                        eventLocation = AnalyticsEvents.EventLocation.ADD_ITEMS,
                        url = event.storeOrBrand.url
                    )
                )
                eventTracker.trackBrandClick(
                    brand = event.storeOrBrand,
                    location = AnalyticsEvents.EventLocation.ADD_ITEMS
                )
            }

            is AddItemsHomeScreen.Event.AlternativeGiftClicked -> {
                // The gift's key becomes the category slug and its label the tracked event name.
                // For example, CashFunds opens slug "cash-funds" and tracks "Cash Funds".
                dispatcher.launchDestination(
                    CategoryFromSlug(
                        from = AnalyticsEvents.EventLocation.ADD_ITEMS,
                        slug = event.alternativeGift.key
                    ),
                    null
                )
                runCatching {
                    eventTracker.avo.trackEvent(event.alternativeGift.label)
                }.onFailure {
                    Timber.tag("EventTracker")
                    Timber.e(it)
                }
            }

            AddItemsHomeScreen.Event.GoToShareTutorial -> {
                // A new ShareTutorialScreen is pushed onto this navigator before the walkthrough
                // event is tracked.
                navigator.goTo(ShareTutorialScreen())

                runCatching {
                    eventTracker.avo.trackEvent("Share Extension Walkthrough")
                }.onFailure {
                    Timber.tag("EventTracker")
                    Timber.e(it)
                }
            }

            is AddItemsHomeScreen.Event.OnBackPressed -> navigator.pop(null)
        }
    }
}
