/*
 * Returns the provider's UI when the screen is a GuidesScreen and null for any other screen.
 */
package unnamed

import st.babyli.babylist.feature.guides.GuidesScreen

class GuidesScreenUiFactory (
    guidesScreenProvider: AppGraph.SwitchingProvider<*>,
) : a8h.a {
    private val guidesScreenProvider: x7d<*> = guidesScreenProvider

    override fun a(screen: qre, circuitContext: f13): a8h<*>? {
        return when (screen) {
            is GuidesScreen -> guidesScreenProvider.get() as a8h<*>
            else -> null
        }
    }
}
