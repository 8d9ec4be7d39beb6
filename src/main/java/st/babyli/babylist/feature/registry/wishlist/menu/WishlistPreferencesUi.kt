package st.babyli.babylist.feature.registry.wishlist.menu

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import unnamed.BackAction
import unnamed.ClickActionRunner
import unnamed.CollectableFlow
import unnamed.Modifier2
import unnamed.SessionStore3
import unnamed.VisualTransformation
import unnamed.WishlistSettingsScaffold
import unnamed.rememberSessionStore

// Scrolls to the requested field and focuses it once it is visible.
@Composable
fun UiEffect(
    effects: CollectableFlow<WishlistPreferencesScreen.Effect>,
    seenFields: Map<WishlistPreferencesScreen.Preference, VisualTransformation>,
    itemListState: SessionStore3,
) {
    // Keyed on the flow, so collection restarts only when a different flow is passed, not on every
    // recomposition.
    LaunchedEffect(effects) {
        effects.collect { effect ->
            when (effect) {
                is WishlistPreferencesScreen.Effect.ScrollToField -> {
                    // The scroll comes first. Visibility is then read from the layout as it stands
                    // after the scroll.
                    SessionStore3.scrollTo(itemListState, effect.index)
                    val itemIsVisible = itemListState
                        .currentLayout()
                        .visibleItems()
                        .any {
                            it.index == effect.index
                        }
                    // If the row is still not visible, focus is skipped for this effect only.
                    // Returning from the lambda ends this effect, and collection goes on with the
                    // next one.
                    if (!itemIsVisible) return@collect
                    // A field missing from the map is skipped by the safe call.
                    seenFields[effect.field]?.focus()
                }
            }
        }
    }
}

@Composable
fun WishlistPreferencesUi(
    modifier: Modifier2,
    state: WishlistPreferencesScreen.UiState,
) {
    val itemListState = rememberSessionStore()
    // remember keeps one map across recompositions, so UiEffect and the content always share the
    // same per-field objects.
    val seenFields = remember {
        listOf(
            WishlistPreferencesScreen.Preference.Loves1,
            WishlistPreferencesScreen.Preference.Loves2,
            WishlistPreferencesScreen.Preference.PleaseNo,
            WishlistPreferencesScreen.Preference.Needs,
            WishlistPreferencesScreen.Preference.FavoriteColor
        ).associateWith { VisualTransformation() }
    }
    UiEffect(state.effects, seenFields, itemListState)
    WishlistSettingsScaffold(
        modifier = modifier,
        onBackClick = BackAction(state),
        onActionClick = ClickActionRunner(state, 2),
    ) {
        WishlistPreferencesContent(
            state = state,
            itemListState = itemListState,
            seenFields = seenFields,
        )
    }
}
