/*
 * Drives the unified search screen as a Circuit presenter. It keeps the query, the latest results
 * and a loading flag in Compose state, and runs a repository search whenever the query changes.
 * From that state it builds either an Initial state of suggestions or a Success state of display
 * items. Before any results exist the query needs at least three characters. Recent searches come
 * from JSON in SharedPreferences and fall back to a fixed popular list. Every user action returns
 * through eventSink, which edits the query, records history and analytics, or classifies a clicked
 * URL and routes it through EventRouter.
 */
package st.babyli.babylist.feature.unifiedsearch.circuit

import unnamed.AnalyticsEvents

import android.content.SharedPreferences
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import st.babyli.babylist.R
import st.babyli.babylist.api.model.ApiUnifiedSearchResult
import st.babyli.babylist.feature.healthbanner.HealthBannerPresenter
import st.babyli.babylist.feature.healthbanner.HealthBannerScreen
import st.babyli.babylist.feature.shop.productdetails.ProductDetailsScreen
import st.babyli.babylist.feature.unifiedsearch.UnifiedSearchStoresPresenter
import st.babyli.babylist.feature.unifiedsearch.UnifiedSearchStoresScreen
import st.babyli.babylist.model.unifiedsearch.UnifiedSearchResult
import st.babyli.babylist.utility.EventTracker
import timber.log.Timber
import unnamed.AppLink
import unnamed.AppRoute
import unnamed.CategoryLink
import unnamed.EventRouter
import unnamed.GuidesRoute
import unnamed.ImpressionTracker
import unnamed.LinkClassifier
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.ProductDetailsLink
import unnamed.SearchRepository
import unnamed.SearchResultsRoute
import unnamed.SelectionTrackingEvent
import unnamed.SponsoredSearchClickData
import unnamed.StringResolver
import unnamed.UnifiedSearchHistory
import unnamed.UrlLink

/**
 * The screen and navigator come from the assisted Factory, and the other dependencies are
 * injected. All search state lives in fields rather than in remember blocks, so it lasts as long
 * as this presenter instance.
 */
class UnifiedSearchPresenter
@AssistedInject
constructor(
  @Assisted private val screen: UnifiedSearchScreen,
  @Assisted private val navigator: Navigator,
  private val searchHistory: UnifiedSearchHistory,
  private val eventRouter: EventRouter,
  private val analytics: EventTracker,
  private val linkClassifier: LinkClassifier,
  private val storesFactory: UnifiedSearchStoresPresenter.Factory,
  private val prefs: SharedPreferences,
  private val impressionTracker: ImpressionTracker,
  private val searchRepository: SearchRepository,
  resources: StringResolver,
  healthBannerFactory: HealthBannerPresenter.Factory
) : Presenter<UnifiedSearchScreen.State> {

  // Holds the last launched search so the next query change can cancel it before starting another.
  private var searchJob: Job? = null
  private var trackingJob: Job? = null

  // Resolved once at construction in this fixed order. It is shown only when the stored
  // recent-search list is missing, unreadable or empty.
  private val popularSearches: PersistentList<String> =
    persistentListOf(
      resources.getString(R.string.unified_search_popular_search_strollers),
      resources.getString(R.string.unified_search_popular_search_diapers),
      resources.getString(R.string.unified_search_popular_search_registry),
      resources.getString(R.string.unified_search_popular_search_car_seat),
      resources.getString(R.string.unified_search_popular_search_fourth_trimester)
    )

  // Created once per presenter with a no-op callback. It is presented only inside the Success
  // state, where it receives the current query.
  private val healthBannerPresenter =
    healthBannerFactory.create(HealthBannerScreen(screen.trackingEventLocation)) {}

  // Each change to this value restarts the LaunchedEffect in present, which is what triggers a
  // search.
  private val query = mutableStateOf("")
  // Copied from the query each time the search effect runs. Analytics and product-detail tracking
  // report it as the search term.
  private val searchSource = mutableStateOf("")
  private val searchId = mutableStateOf<String?>(null)
  // Null means no results have been loaded since the screen opened or since the last Reset. That
  // null is what keeps the three-character minimum in force.
  private val searchResults = mutableStateOf<List<UnifiedSearchResult>?>(null)
  private val isLoading = mutableStateOf(false)

  // Assisted factory that supplies the per-screen values, while Dagger provides the rest of the
  // constructor.
  @AssistedFactory
  fun interface Factory {
    fun invoke(screen: UnifiedSearchScreen, navigator: Navigator): UnifiedSearchPresenter
  }

  @Composable
  override fun present(): UnifiedSearchScreen.State {
    // The search coroutine runs in this composition-scoped scope, not in the effect's own
    // coroutine. That is why the previous job is cancelled by hand.
    val scope = rememberCoroutineScope()

    // restart the search whenever the query changes
    LaunchedEffect(query.value) {
      searchJob?.cancel()
      // Updated before the length check, so even a short query that is not searched becomes the
      // tracked search term.
      searchSource.value = query.value
      // Before any results are loaded, queries shorter than 3 characters are not searched.
      if (searchResults.value == null && query.value.length < 3) return@LaunchedEffect
      searchJob =
        scope.launch {
          // While results already exist, the old list stays visible during loading and isLoading
          // lets the UI mark it as stale.
          isLoading.value = true
          // The query is read when the coroutine runs, not when the effect started, so the
          // repository always gets the latest text.
          searchResults.value = searchRepository.search(query.value)
          isLoading.value = false
        }
    }

    // once results are loaded any query shows them, before that at least 3 characters are needed
    return if (if (searchResults.value != null) query.value.isNotEmpty() else query.value.length >= 3) {
      // Example: with no results yet, "ab" gives Initial and "abc" gives Success. Once results
      // exist, "a" gives Success and only "" gives Initial.
      createSuccessState(::eventSink)
    } else {
      createInitialState(::eventSink)
    }
  }

  @Composable
  private fun createInitialState(eventSink: (UnifiedSearchScreen.Event) -> Unit): UnifiedSearchScreen.State {
    // Read on every composition. It only serves as the starting value for the preference listener
    // flow below, so a parse failure is logged and treated as no stored searches.
    val json = prefs.getString("recent_searches", null)
    val storedSearches =
      runCatching {
          json?.let { Gson().fromJson<List<String>>(it, object : TypeToken<List<String>>() {}.type) }
        }
        .onFailure { Timber.e(it, "Failed to deserialize JSON for key: recent_searches") }
        .getOrNull()

    // The flow is remembered once, so the listener is registered a single time. Later writes to
    // the same key push new lists, and a value that fails to parse is sent as null, which orEmpty
    // turns into an empty list.
    val recentSearches =
      remember { callbackFlow<List<String>?> {
          val listener =
            SharedPreferences.OnSharedPreferenceChangeListener { changedPrefs, key ->
              if (key == "recent_searches") {
                trySend(
                  runCatching {
                      changedPrefs.getString(key, null)?.let {
                        Gson().fromJson<List<String>>(it, object : TypeToken<List<String>>() {}.type)
                      }
                    }
                    .getOrNull()
                )
              }
            }
          // The listener stays registered until collection stops. awaitClose then removes it,
          // which prevents a leak once this state leaves the composition.
          prefs.registerOnSharedPreferenceChangeListener(listener)
          awaitClose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
        } }
        .collectAsState(storedSearches)
        .value
        .orEmpty()

    // handle recent searches, popular searches
    val (suggestions, mode) =
      if (recentSearches.isNotEmpty()) {
        // Stored order is kept as is. Mode tells the UI which heading to show for the suggestions.
        recentSearches.toImmutableList() to UnifiedSearchScreen.Mode.RECENT
      } else {
        popularSearches to UnifiedSearchScreen.Mode.POPULAR
      }

    return UnifiedSearchScreen.State.Initial(
      query = query.value,
      suggestions = suggestions,
      mode = mode,
      eventSink = eventSink,
    )
  }

  // there are results to show, handle and transform them
  @Composable
  private fun createSuccessState(eventSink: (UnifiedSearchScreen.Event) -> Unit): UnifiedSearchScreen.State {
    // Results can still be null here when the query is non-empty but the first search has not
    // finished, and orEmpty then gives an empty item list.
    val results = searchResults.value.orEmpty()
    val items =
      results
        .mapNotNull { result ->
          when (result) {
            is UnifiedSearchResult.Stores -> SearchItem.Stores(result.query)
            is UnifiedSearchResult.LegacySearchResult ->
              when (result.type) {
                null,
                ApiUnifiedSearchResult.Type.TEXT,
                ApiUnifiedSearchResult.Type.TYPE_AHEAD_SUGGESTION -> {
                  // Text-style results without a URL have nothing to open, so mapNotNull drops
                  // them.
                  if (!result.url.isNullOrEmpty()) {
                    val text = result.title ?: ""
                    // parts wrapped in ** are shown in bold
                    val title = buildAnnotatedString {
                      // index marks the first character not yet appended. Example: "Baby **car**
                      // seat" appends "Baby ", then a bold "car", then " seat". An unpaired "**"
                      // stays as literal text.
                      var index = 0
                      for (match in Regex("\\*\\*(.+?)\\*\\*").findAll(text)) {
                        if (match.range.first > index) {
                          append(text.substring(index, match.range.first))
                        }
                        pushStyle(SpanStyle(fontWeight = FontWeight.Bold))
                        append(match.groupValues[1])
                        pop()
                        index = match.range.last + 1
                      }
                      if (index < text.length) {
                        append(text.substring(index))
                      }
                    }
                    // The key is the product id as text when there is one, and otherwise the URL.
                    // The boolean marks type-ahead suggestions.
                    SearchItem.SearchResult(
                      result.productId?.toString() ?: result.url,
                      title,
                      result.url,
                      result.type == ApiUnifiedSearchResult.Type.TYPE_AHEAD_SUGGESTION,
                      result.productId,
                      result.trackingEvent,
                      result.koddiTracking,
                    )
                  } else {
                    null
                  }
                }
                // Both types render as a section heading with an optional CTA and URL.
                ApiUnifiedSearchResult.Type.SECTION_HEADING,
                ApiUnifiedSearchResult.Type.INLINE_TEXT_LINK ->
                  SearchItem.SectionHeading(result.title ?: "", result.cta, result.url, result.trackingEvent)
                ApiUnifiedSearchResult.Type.HEADING,
                ApiUnifiedSearchResult.Type.SUGGESTED_RESULT_TEXT -> SearchItem.InlineText(result.text ?: "")
                // A banner whose tracking event is named healthBannerClicked becomes a health
                // item. Any other banner is kept only when its text, CTA and URL are all present.
                ApiUnifiedSearchResult.Type.AD_BANNER -> {
                  if (result.trackingEvent?.eventName == "healthBannerClicked") {
                    HealthBannerItem(result.query ?: "", result.trackingEvent)
                  } else {
                    val text = result.text
                    val cta = result.cta
                    val url = result.url
                    if (text != null && cta != null && url != null) {
                      PromoBannerItem(text, cta, url, result.trackingEvent)
                    } else {
                      null
                    }
                  }
                }
                // Results of this type are dropped. Other stores are shown through the Stores
                // result handled below.
                ApiUnifiedSearchResult.Type.SEARCH_OTHER_STORES -> null
              }
          }
        }
        .toImmutableList()

    // Only the first Stores result feeds the stores sub-presenter, even if the list holds more
    // than one.
    val stores = results.filterIsInstance<UnifiedSearchResult.Stores>().firstOrNull()
    val storesContent =
      if (stores == null) {
        null
      } else {
        val storesPresenter =
          remember(stores.query) { storesFactory.create(UnifiedSearchStoresScreen(stores.stores, stores.query)) }
        storesPresenter.present()
      }

    val healthContent = healthBannerPresenter.present(HealthBannerPresenter.ParentState(query.value))

    return UnifiedSearchScreen.State.Success(
      query = query.value,
      isLoading = isLoading.value,
      items = items,
      storesContent = storesContent,
      healthContent = healthContent,
      eventSink = eventSink,
    )
  }

  // Single entry point for UI events, passed as a function reference to both state types.
  private fun eventSink(event: UnifiedSearchScreen.Event) {
    when (event) {
      UnifiedSearchScreen.Event.ClearSearch -> {
        navigator.pop()
      }
      UnifiedSearchScreen.Event.Reset -> {
        // Clearing the results as well puts the three-character minimum back in force and brings
        // back the suggestion list.
        query.value = ""
        searchResults.value = null
      }
      is UnifiedSearchScreen.Event.QueryChanged -> {
        query.value = event.query
      }
      is UnifiedSearchScreen.Event.Submit -> {
        // Blank or whitespace-only submissions are ignored. The trimmed text is stored, tracked
        // and routed.
        event.query.trim().takeIf { it.isNotEmpty() }?.let { trimmedQuery ->
          searchHistory.add(trimmedQuery)
          analytics.track(SelectionTrackingEvent(analytics, "Unified Search", trimmedQuery))

          val route =
            when (screen.trackingEventLocation) {
              // When opened from guides, a submitted query stays in guide search. From anywhere
              // else it goes to general search results.
              AnalyticsEvents.EventLocation.GUIDES -> GuidesRoute.Search(AnalyticsEvents.EventLocation.UNIFIED_SEARCH, trimmedQuery)
              else -> SearchResultsRoute(trimmedQuery)
            }
          eventRouter.launchDestination(route, null)
        }
      }
      is UnifiedSearchScreen.Event.Suggestion -> {
        // Setting the query starts a search through the effect. The suggestion text is added to
        // history without trimming.
        event.text.let {
          query.value = it
          searchHistory.add(it)
        }
      }
      is UnifiedSearchScreen.Event.Click -> {
        when (val item = event.item) {
          is SearchItem.SearchResult -> {
            val url = item.url
            when {
              // Order matters, because a URL can match more than one check. Registry wins over
              // guide, guide over product, and product over category. Anything else opens as a
              // plain URL.
              linkClassifier.isRegistryPath(url) || linkClassifier.isRegistryUrl(url) -> {
                trackSelection("Registries")
                eventRouter.launchDestination(AppRoute.Link(AppLink.Registry(url)), null)
              }
              linkClassifier.isGuideUrl(url) -> {
                openGuide(url, item.title.text)
              }
              linkClassifier.isProductUrl(url) -> {
                trackSelection("Products")

                val data = item.productId
                val trackingItem = item.trackingEvent

                // Sponsored click data is built only when this product id has a recorded
                // impression entry.
                val trackingProduct = data?.let { impressionTracker.impressions[it] }
                val sponsoredData =
                  trackingProduct?.let {
                    SponsoredSearchClickData(data, it.productPosition, it.koddiTracking, it.productPosition, 1, 1)
                  }

                // Uses the location from the result's tracking properties when it matches a known
                // enum value, and otherwise the screen's own location.
                val eventLocation =
                  trackingItem?.properties?.eventLocation?.let { location ->
                    AnalyticsEvents.EventLocation.entries.firstOrNull { it.value == location }
                  }
                val eventLocationValue = eventLocation ?: screen.trackingEventLocation

                eventRouter.launchDestination(
                  ProductDetailsLink(
                    url = url,
                    config =
                      ProductDetailsScreen.SourceTrackingInfo(
                        fromLocation = eventLocationValue,
                        searchId = trackingItem?.properties?.searchId,
                        searchPreviewIds = trackingItem?.properties?.searchPreviewIds,
                        sponsoredItemTracking = sponsoredData,
                        adServerPlacementType = if (sponsoredData != null) AnalyticsEvents.AdPlacement.SPONSORED_SEARCH else null,
                        searchTerm = searchSource.value,
                        searchTermNormalized = searchId.value,
                      ),
                  ),
                  null,
                )
              }
              linkClassifier.parseCategory(url) != null -> {
                trackSelection("Products")
                eventRouter.launchDestination(CategoryLink(screen.trackingEventLocation, url), null)
              }
              else -> {
                trackSelection("Products")
                eventRouter.launchDestination(UrlLink(url), null)
              }
            }
          }
          is SearchItem.SectionHeading -> {
            val url = item.url
            // A heading without a URL is not clickable. Unlike search results, only the full
            // registry URL check is made here, not the registry path check.
            if (url != null) {
              when {
                linkClassifier.isGuideUrl(url) -> {
                  openGuide(url, item.title)
                }
                linkClassifier.isRegistryUrl(url) -> {
                  trackSelection("Registries")
                  eventRouter.launchDestination(AppRoute.Link(AppLink.Registry(url)), null)
                }
                else -> {
                  trackSelection("Products")
                  eventRouter.launchDestination(UrlLink(url), null)
                }
              }
            }
          }
          is PromoBannerItem -> {
            val location = AnalyticsEvents.EventLocation.UNIFIED_SEARCH
            // Banner clicks are always attributed to unified search, whatever the screen's
            // location.
            eventRouter.navigate(item.url, location, AppRoute.Browser(location, item.url))
          }
          is HealthBannerItem,
          is SearchItem.InlineText,
          is SearchItem.Stores -> Unit
        }
      }
      is UnifiedSearchScreen.Event.Impression -> {
        // Only items with a product id are looked up in the impression tracker. Items without a
        // matching entry are skipped.
        event.data.productId?.let { index ->
          val source = searchSource.value
          val searchIdVal = searchId.value
          val data = impressionTracker.impressions[index]
          // each sponsored product is logged only once
          if (data != null && impressionTracker.seen.add(index)) {
            impressionTracker.eventTracker.trackItemEvent(
              data.koddiTracking,
              data.productPosition,
              AnalyticsEvents.AdPlacement.SPONSORED_SEARCH,
              AnalyticsEvents.EventLocation.STORE_MINUS_SEARCH_SUGGESTIONS,
              data.productPosition,
              1,
              1,
              source,
              searchIdVal,
              index,
            )
          }
        }
      }
    }
  }

  // Guides with a known category open guide search for that category. Any other guide opens
  // directly, with the "**" bold markers removed from its title, so "**Car** seats" becomes "Car
  // seats".
  private fun openGuide(url: String, title: String) {
    trackSelection("Guides")
    val category = linkClassifier.guideCategory(url)
    val nextRoute =
      if (category != null) {
        // guide in an existing category
        GuidesRoute.Search(AnalyticsEvents.EventLocation.UNIFIED_SEARCH, category)
      } else {
        AppRoute.Link(AppLink.Guide(url, title.replace("**", "")))
      }

    eventRouter.launchDestination(nextRoute, null)
  }

  // Tags each selection with the query text from the last search effect run, not with any text
  // typed after it.
  private fun trackSelection(label: String) {
    analytics.track(SelectionTrackingEvent(analytics, label, searchSource.value))
  }
}
