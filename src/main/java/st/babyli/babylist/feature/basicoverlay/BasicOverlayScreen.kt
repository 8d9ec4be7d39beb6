/*
 * Describes the content of a basic overlay as a parcelable Circuit screen that BasicOverlayContent
 * reads field by field. It also provides three ready-made instances built from string resources.
 */
package st.babyli.babylist.feature.basicoverlay

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import st.babyli.babylist.R
import com.slack.circuit.runtime.screen.Screen
import unnamed.UiText

/**
 * Only title and body are required; by default there is no link, the call-to-action shows the
 * got_it string and the icon is Close.
 */
@Parcelize
data class BasicOverlayScreen(
    val title: UiText,
    val body: UiText,
    val linkButton: LinkButton? = null,
    val ctaText: UiText = UiText.UiTextResource(R.string.got_it),
    val backIcon: BackIcon = BackIcon.Close,
) : Screen {
    companion object {
        /**
         * JvmField exposes each preset as a static field for Java callers instead of a getter on
         * the companion.
         */
        @JvmField
        val simple = BasicOverlayScreen(
            title = UiText.UiTextResource(R.string.not_available_title),
            body = UiText.UiTextResource(R.string.not_available_body)
        )

        @JvmField
        val orderHelp = BasicOverlayScreen(
            title = UiText.UiTextResource(R.string.where_is_my_order_title),
            body = UiText.UiTextResource(R.string.where_is_my_order_body),
            linkButton = LinkButton(R.string.learn_more,
                "https://help.example/articles/where-is-my-order")
        )

        @JvmField
        val freightHelp = BasicOverlayScreen(
            title = UiText.UiTextResource(R.string.about_freight_orders_and_deliveries),
            body = UiText.UiTextResource(R.string.about_freight_orders_and_deliveries_body),
            linkButton = LinkButton(R.string.learn_more,
                "https://help.example/articles/freight-orders-and-deliveries")
        )
    }

    @Parcelize
    data class LinkButton(val textResId: Int, val url: String) : Parcelable
}
