/*
 * Supplies ImageBannerContent as the UI for ImageBannerAdScreen and returns null for every other
 * screen, leaving those to other UI factories.
 */
package st.babyli.babylist.feature.placements

import com.slack.circuit.runtime.CircuitContext
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.ui.Ui

class ImageBannerUiFactory : Ui.Factory {

    override fun create(
        screen: Screen,
        context: CircuitContext,
    ): Ui<*>? = when (screen) {
        is ImageBannerAdScreen -> ImageBannerContent()
        else -> null
    }

}
