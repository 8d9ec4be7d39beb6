/*
 * Only the HomeScreen object gets a value: the stored provider's get() result, cast to a8h. Any
 * other screen yields null.
 */
package unnamed

import st.babyli.babylist.feature.home.HomeScreen

class HomeScreenFactory(
    uiProvider: UiProviders.UiProvider,
) : a8h.a {
    @JvmField
    val homeScreenProvider: x7d<*> = uiProvider

    override fun a(
        screen: qre,
        context: f13,
    ): a8h<*>? {
        return if (screen == HomeScreen) {
            homeScreenProvider.get() as a8h<*>
        } else {
            null
        }
    }
}
