/*
 * Loads a placement modal for the screen's sheet type and turns it into the sheet's UI state. It
 * then reacts to user events either by finishing the overlay with a result or by showing a
 * disclaimer overlay. present() keeps the fetched modal in remembered Compose state, so the
 * returned state moves from loading to filled once the fetch succeeds. The event sink built into
 * that state carries this presenter and the same remembered modal state, and onEvent receives the
 * modal as a parameter. The disclaimer overlay is held in a presenter field, so it survives
 * recompositions for as long as this presenter instance is kept.
 */
package st.babyli.babylist.feature.placements.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import st.babyli.babylist.R
import st.babyli.babylist.feature.basicoverlay.BasicOverlayScreen
import st.babyli.babylist.model.PlacementModal
import com.slack.circuit.overlay.OverlayNavigator
import unnamed.DeeplinkNavigator
import timber.log.Timber
import unnamed.IconResolver
import unnamed.PlacementEventSink
import unnamed.UiText
import unnamed.PlacementModalRepository
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.normalize

class PlacementBottomSheetPresenter(
    private val screen: PlacementBottomSheetScreen,
    private val navigator: OverlayNavigator<PlacementBottomSheetScreen.PlacementBottomSheetResult>,
    private val modalRepository: PlacementModalRepository,
    private val linkResolver: DeeplinkNavigator,
    private val iconResolver: IconResolver,
) : Presenter<PlacementBottomSheetScreen.State> {

    /**
     * Set by OnLinkButtonClicked and cleared by DisclaimerDismissed, then exposed as
     * disclaimerState; null means no disclaimer is shown.
     */
    private val overlayState = mutableStateOf<BasicOverlayScreen?>(null)

    @Composable
    override fun present(): PlacementBottomSheetScreen.State {
        // While the modal is `null` the skeleton is shown; on failure the sheet is dismissed.
        val placementModal = remember {
            mutableStateOf<PlacementModal?>(null)
        }

        // Keyed on Unit, so the fetch runs once each time present enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            modalRepository.fetchPlacementModals(screen.bottomSheetType)
                .onSuccess { placementModal.value = it }
                .onFailure {
                    // A failed fetch finishes the overlay with Dismiss instead of showing an
                    // error, so the sheet never leaves its loading state.
                    navigator.finish(PlacementBottomSheetScreen.PlacementBottomSheetResult.Dismiss)
                }
        }

        val modal = placementModal.value

        val ctaClicked = modal?.cta
        // This is null when the modal is missing, the cta has no url, or no destination resolves,
        // and that null sets showLinkOutIcon to true below.
        val ctaDestination = ctaClicked?.url?.let { url ->
            linkResolver.resolveDestination(screen.from, url)
        }

        val bulletPoints: ImmutableList<PlacementBottomSheetScreen.BulletPoint> =
            modal?.bullets.orEmpty().map {
                PlacementBottomSheetScreen.BulletPoint(
                    it.text,
                    iconResId = it.iconName?.let {
                        // For example, if normalize returns "star", the lookups try icon_star,
                        // then icon_star_outlined, then icon_star_outline, and the first id found
                        // wins.
                        val resolvedIconResourceId = "icon_${it.normalize()}"
                        iconResolver.find(resourceName = resolvedIconResourceId)
                            ?: iconResolver.find(resourceName = "${resolvedIconResourceId}_outlined")
                            ?: iconResolver.find(resourceName = "${resolvedIconResourceId}_outline")
                            ?: null.also {
                                Timber.tag("IconDrawableMapper")
                                Timber.w("Unable to find resource $resolvedIconResourceId")
                            }
                    } ?: R.drawable.ic_check_circle_25px,
                    disclaimer = it.disclaimer,
                )
            }.toImmutableList()

        // isLoading depends only on the modal being null; until then every text field stays null
        // and bulletPoints is empty.
        return PlacementBottomSheetScreen.State(
            isLoading = modal == null,
            title = modal?.title,
            badgeText = modal?.badgeText,
            image = modal?.image,
            bulletPoints = bulletPoints,
            primaryCtaText = modal?.cta?.text,
            dismissText = modal?.dismissText,
            showLinkOutIcon = ctaDestination == null,
            disclaimerState = overlayState.value,
            eventSink = PlacementEventSink(
                presenter = this,
                modalState = placementModal
            )
        )
    }

    /**
     * The primary call to action opens its url and closes the sheet; the dismiss call to action
     * closes it asking not to show it again; a disclaimer link opens the disclaimer over the sheet.
     */
    fun onEvent(event: PlacementBottomSheetScreen.PlacementBottomSheetEvent, modal: PlacementModal?) {
        when (event) {
            PlacementBottomSheetScreen.PlacementBottomSheetEvent.OnPrimaryCTAClicked -> {
                // Navigation runs before finish, so the link still opens as the sheet closes; with
                // no url only the close happens.
                modal?.cta?.url?.let { linkResolver.navigate(it, screen.from) }
                navigator.finish(PlacementBottomSheetScreen.PlacementBottomSheetResult.Dismiss)
            }
            // Only this path returns DoNotShowAgain, carrying the screen's dismissal key and the
            // modal's sponsor, which is null if the modal never loaded.
            PlacementBottomSheetScreen.PlacementBottomSheetEvent.OnDismissCTAClicked -> navigator.finish(
                PlacementBottomSheetScreen.PlacementBottomSheetResult.DoNotShowAgain(screen.dismissalKey, modal?.sponsor)
            )
            PlacementBottomSheetScreen.PlacementBottomSheetEvent.Close ->
                navigator.finish(PlacementBottomSheetScreen.PlacementBottomSheetResult.Dismiss)
            is PlacementBottomSheetScreen.PlacementBottomSheetEvent.OnLinkButtonClicked -> {
                val disclaimer = event.disclaimer
                // A missing title or text becomes an empty string, and a missing ctaText falls
                // back to the got_it string resource.
                overlayState.value = BasicOverlayScreen(
                    title = UiText.UiTextLiteral(disclaimer.title.orEmpty()),
                    body = UiText.UiTextLiteral(disclaimer.text.orEmpty()),
                    ctaText = disclaimer.ctaText?.let { UiText.UiTextLiteral(it) } ?: UiText.UiTextResource(R.string.got_it),
                )
            }
            PlacementBottomSheetScreen.PlacementBottomSheetEvent.DisclaimerDismissed -> overlayState.value = null
        }
    }

    /**
     * Supplies a presenter bound to a screen and to the overlay navigator it finishes with
     * results.
     */
    fun interface PresenterFactory {
        fun create(
            screen: PlacementBottomSheetScreen,
            navigator: OverlayNavigator<PlacementBottomSheetScreen.PlacementBottomSheetResult>
        ): PlacementBottomSheetPresenter
    }
}
