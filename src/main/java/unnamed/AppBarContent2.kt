/*
 * Composable callable that calls ProvideCircuitLocals with the activity's circuit and null, then
 * builds an AppBarTopContent for the screen and activity inside it and invokes it.
 */
package unnamed

import androidx.compose.runtime.Composable
import st.babyli.babylist.feature.appbar.AppBarScreen
import st.babyli.babylist.ui.activity.CatalogActivity

class AppBarContent2(
    private val screen: AppBarScreen,
    private val activity: CatalogActivity,
) {

    @Composable
    operator fun invoke() {
        ProvideCircuitLocals(activity.circuit, null) {
            AppBarTopContent(
                screen,
                this@AppBarContent2.activity,
            )()
        }
    }
}
