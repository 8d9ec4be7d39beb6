/*
 * Draws the shipping-preferences screen as a titled menu scaffold whose body is a menu-child
 * scaffold built from the same menu state and a composition-scoped coroutine scope.
 */
package st.babyli.babylist.feature.menu.child.shippingprefs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import st.babyli.babylist.R
import st.babyli.babylist.feature.menu.child.shippingprefs.ShippingPreferencesScreen.State
import unnamed.MenuChildScaffold
import unnamed.MenuScaffold

@Composable
fun ShippingPreferencesUi(
    modifier: Modifier,
    state: State,
) {
    val title = stringResource(R.string.menu_shipping_preferences)

    val store = state.state
    // Being remembered, the scope survives recompositions and is cancelled when this composable
    // leaves composition.
    val scope = rememberCoroutineScope()

    // The scaffold's body hosts the fragment, and both render from the same store.
    MenuScaffold(
        modifier = modifier,
        title = title,
        state = store,
    ) {
        // The call yields a function value, which the second pair of parentheses invokes inside
        // the scaffold body.
        MenuChildScaffold(store, scope)()
    }
}
