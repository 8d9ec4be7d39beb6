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
import st.babyli.babylist.utility.Utilities
import unnamed.DeeplinkNavigator
import unnamed.ErrorLogger
import unnamed.IconResolver
import unnamed.OverlayHost.Navigator
import unnamed.PlacementEventSink
import unnamed.PlacementModalRepository
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.normalize

class PlacementBottomSheetPresenter(
    private val screen: PlacementBottomSheetScreen,
    private val navigator: Navigator,
    private val modalRepository: PlacementModalRepository,
    private val linkResolver: DeeplinkNavigator,
    private val iconResolver: IconResolver,
    private val utilities: Utilities,
) : Presenter<PlacementBottomSheetScreen.PlacementBottomSheetState> {

    private val overlayState = mutableStateOf<BasicOverlayScreen?>(null)

    @Composable
    override fun present(): PlacementBottomSheetScreen.PlacementBottomSheetState {
        // While the modal is `null` the skeleton is shown; on failure the sheet is dismissed.
        val placementModal = remember {
            mutableStateOf<PlacementModal?>(null)
        }

        // Keyed on Unit, so the fetch runs once while this presenter stays in composition, not on
        // each recomposition.
        LaunchedEffect(Unit) {
            modalRepository.fetchPlacementModals(screen.bottomSheetType)
                .onSuccess { placementModal.value = it }
                .onFailure {
                    // A failed fetch closes the sheet rather than leaving the skeleton up, so no
                    // error state is ever built.
                    navigator.accept(PlacementBottomSheetScreen.PlacementBottomSheetResult.DismissResult)
                }
        }

        val modal = placementModal.value

        val ctaClicked = modal?.cta
        val ctaDestination = ctaClicked?.url?.let { url ->
            linkResolver.resolveDestination(screen.from, url)
        }

        val bulletPoints: ImmutableList<PlacementBottomSheetScreen.BulletPoint> =
            modal?.bullets.orEmpty().map {
                PlacementBottomSheetScreen.BulletPoint(
                    it.text,
                    iconResId = it.iconName?.let {
                        // Lookup order is "icon_<name>", then "_outlined", then "_outline". If
                        // none is found, a warning is logged and the check-circle drawable is
                        // used. A missing iconName gets the same drawable without a log.
                        val resolvedIconResourceId = "icon_${it.normalize()}"
                        iconResolver.find(resourceName = resolvedIconResourceId)
                            ?: iconResolver.find(resourceName = "${resolvedIconResourceId}_outlined")
                            ?: iconResolver.find(resourceName = "${resolvedIconResourceId}_outline")
                            ?: null.also {
                                ErrorLogger.tag("IconDrawableMapper")
                                ErrorLogger.w("Unable to find resource $resolvedIconResourceId")
                            }
                    } ?: R.drawable.ic_check_circle_25px,
                    disclaimer = it.disclaimer,
                )
            }.toImmutableList()

        // The dismiss icon shows only when the CTA has no resolved destination, either because the
        // url is null or the resolver returned null.
        return PlacementBottomSheetScreen.PlacementBottomSheetState(
            loading = modal == null,
            title = modal?.title,
            badge = modal?.badgeText,
            image = modal?.image,
            bullets = bulletPoints,
            primaryCta = modal?.cta?.text,
            dismissText = modal?.dismissText,
            dismissIcon = ctaDestination == null,
            nestedOverlay = overlayState.value,
            eventSink = PlacementEventSink(
                presenter = this,
                modalState = placementModal
            )
        )
    }

    fun interface PresenterFactory {
        fun create(
            screen: PlacementBottomSheetScreen,
            navigator: Navigator
        ): PlacementBottomSheetPresenter
    }
}
