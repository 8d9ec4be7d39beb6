/*
 * Defines the parcelable Circuit screen key for the box feature and its UI contract. Events flow
 * from the UI to the presenter. State carries the refresh flag, the sections to render and the
 * event sink. The section types describe each part of the scrolling list.
 */
package st.babyli.babylist.feature.hbb

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.AccordionItem
import kotlinx.collections.immutable.ImmutableList
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState

@Parcelize
data object HelloBabyBoxScreen : Screen, Parcelable {

    sealed interface Event : CircuitUiEvent {
        data object BackPressed : Event
        data object PulledToRefresh : Event
        /**
         * Carries the raw deeplink URL, which the presenter passes on with a fixed event location.
         */
        data class OpenDeeplink(val deeplinkUrl: String) : Event
    }

    data class State(
        val isRefreshing: Boolean,
        val listItems: ImmutableList<Section>,
        val eventSink: (Event) -> Unit,
    ) : CircuitUiState

    data class Cta(
        val text: String,
        val isEnabled: Boolean,
        val deeplinkUrl: String?,
        val subtitle: String?,
    )

    sealed interface Section {
        data object TopImage : Section

        data class Header(
            val title: String,
            val description: String,
            val shouldShowDescriptionAsWarning: Boolean,
            val cta: Cta?,
            val whatsInsideLink: String?,
        ) : Section

        data class Steps(
            val progressText: String,
            val progressFloat: Float,
            val steps: ImmutableList<Step>,
        ) : Section

        /**
         * Not a Section itself; it only appears inside Steps.
         */
        data class Step(
            val text: String,
            val isCompleted: Boolean,
            val deeplinkUrl: String?,
        )

        data class WhatsInside(
            val title: String,
            val items: ImmutableList<WhatsInsideItem>,
            val disclaimer: String?,
        ) : Section

        /**
         * Not a Section itself; it only appears inside WhatsInside.
         */
        data class WhatsInsideItem(val title: String, val description: String, val imageUrl: String?)

        data class FAQ(val title: String, val items: ImmutableList<AccordionItem>) : Section
    }
}
