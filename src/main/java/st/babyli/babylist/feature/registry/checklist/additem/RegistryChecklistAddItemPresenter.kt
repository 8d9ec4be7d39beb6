/*
 * Builds the state for a screen that helps a user add an item for one checklist category by
 * searching stores. The presenter collects the source's flow and asks it to refresh while the
 * result is inactive. It turns the loaded stores into a list of store choices that ends with a
 * Google search. User events come back through the state's event sink and become navigation:
 * popping, opening a category, opening a browser URL, or showing the share tutorial.
 */
package st.babyli.babylist.feature.registry.checklist.additem

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import java.net.URLEncoder
import java.util.Locale
import kotlinx.collections.immutable.toImmutableList
import st.babyli.babylist.R
import st.babyli.babylist.feature.feed.dayzero.sharetutorial.ShareTutorialScreen
import st.babyli.babylist.feature.registry.checklist.additem.RegistryChecklistAddItemScreen.RegistryChecklistAddItemEvent
import st.babyli.babylist.feature.registry.checklist.additem.RegistryChecklistAddItemScreen.State as RegistryChecklistAddItemState
import st.babyli.babylist.model.DataResult
import st.babyli.babylist.model.StoreOrBrand
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.utility.EventTracker
import unnamed.AddItemFromSource
import unnamed.AnalyticsEvents
import unnamed.CategoryFromSlug
import unnamed.DeepLinkParser
import unnamed.DeeplinkNavigator
import unnamed.ExternalUrlIntentFactory
import com.slack.circuitx.effects.ImpressionEffect
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.RetailerLookup
import unnamed.StringResolver

class RegistryChecklistAddItemPresenter(
    private val screen: RegistryChecklistAddItemScreen,
    private val context: Navigator,
    private val viewModel: AddItemFromSource,
    private val helper: DeeplinkNavigator,
    private val resources: DeepLinkParser,
    private val strings: StringResolver,
    private val tracker: EventTracker,
) : Presenter<RegistryChecklistAddItemState> {
    /**
     * Computed once per presenter with the device's default locale. It is sent in the state and
     * also used as the argument to the fallback query string.
     */
    private val screenKey = screen.checklistCategoryName.lowercase(Locale.getDefault())

    @Composable
    override fun present(): RegistryChecklistAddItemState {
        val categoryName = screen.checklistCategoryName

        // Collecting as state makes present() recompose whenever the source emits a new result.
        val resultState = viewModel.flow.collectAsState().value

        // Keyed on the result, so the check reruns on each new result. A refresh is requested only
        // while the result is Inactive.
        LaunchedEffect(key1 = resultState) {
            if (resultState is DataResult.Inactive) {
                viewModel.refresh()
            }
        }

        // Null until a value has loaded, and the store list below is then just the Google entry.
        val value = resultState.getValueOrNull()
        // Remembered per stores value, so the URLs are rebuilt only when the loaded stores change.
        // The query prefers the catalog slug and otherwise formats the fallback resource with
        // screenKey.
        val storesState = remember(value?.stores) {
            val query = screen.catalogCategorySlug ?: strings.getString(
                R.string.registry_checklist_category_fallback,
                screenKey,
            )
            // Only the first four stores are considered, and any that map to null are dropped, so
            // fewer than four may appear. The Babylist shop needs a catalog category to be shown.
            value?.stores?.getValueOrNull().orEmpty().take(4).mapNotNull { store ->
                when {
                    store.isBabylistShop -> screen.catalogCategorySlug?.let {
                        RegistryChecklistAddItemScreen.StoreSelection.Babylist(it)
                    }

                    // Requiring a non-null searchUrl here is what lets the later !! stand. Stores
                    // of other kinds, or stores without a search URL, fall to the else branch and
                    // are dropped.
                    store is StoreOrBrand.Store && store.searchUrl != null -> {
                        val name = store.name
                        val iconKey = RetailerLookup.domainsByName[store.name]
                        // Falls back to the default store icon when the retailer is unknown.
                        val icon = RetailerLookup.getIconResId(iconKey.orEmpty())
                        // URLEncoder uses form encoding, so a query such as "car seats" becomes
                        // "car+seats" before it replaces every [TERM] placeholder in the store's
                        // template.
                        val encoded = URLEncoder.encode(query, "utf-8")
                        val searchUrl = store.searchUrl!!.replace("[TERM]", encoded)
                        RegistryChecklistAddItemScreen.StoreSelection.ExternalStore(
                            searchUrl = searchUrl,
                            name = name,
                            logoResId = icon,
                            searchTerm = query,
                        )
                    }

                    else -> null
                }
            }.plus(
                run {
                    // The Google entry is appended after the store entries, so the list always
                    // ends with it and holds one to five choices.
                    val googleUrl = "https://www.google.com/search?as_q=" + URLEncoder.encode(query, "utf-8")
                    RegistryChecklistAddItemScreen.StoreSelection.Google(googleUrl, query)
                },
            ).toImmutableList()
        }


        // Reports the checklist screen view once for the impression rather than on each
        // recomposition.
        ImpressionEffect {
            tracker.trackScreenView(AnalyticsEvents.EventLocation.CHECKLIST)
        }


        // The event sink closes over the navigator and launcher, so the UI only reports events and
        // never navigates itself.
        return RegistryChecklistAddItemState(categoryName, screenKey, storesState) { event ->
            when (event) {
                // Both back and the checklist tab leave by popping this screen.
                RegistryChecklistAddItemEvent.BackPressed,
                RegistryChecklistAddItemEvent.ChecklistNavBarClicked -> context.pop()
                is RegistryChecklistAddItemEvent.BabylistShopClicked ->
                    helper.launchDestination(CategoryFromSlug(AnalyticsEvents.EventLocation.CHECKLIST, event.slug))
                // A store's search page (and Google's) opens in the browser.
                is RegistryChecklistAddItemEvent.GoogleClicked -> helper.launchDestination(ExternalUrlIntentFactory(event.searchUrl))
                is RegistryChecklistAddItemEvent.ExternalStoreClicked -> helper.launchDestination(ExternalUrlIntentFactory(event.searchUrl))
                is RegistryChecklistAddItemEvent.SearchPerformed -> helper.launchDestination(
                    ExternalUrlIntentFactory("https://www.google.com/search?as_q=" + URLEncoder.encode(event.query, "utf-8"))
                )
                RegistryChecklistAddItemEvent.ShareTutorialClicked -> context.goTo(ShareTutorialScreen())
            }
        }
    }

    /**
     * Takes the navigator and screen at creation time. The provider calls it once it has matched
     * the screen type.
     */
    interface PresenterFactory {
        fun create(
            context: Navigator,
            screen: RegistryChecklistAddItemScreen,
        ): RegistryChecklistAddItemPresenter
    }
}
