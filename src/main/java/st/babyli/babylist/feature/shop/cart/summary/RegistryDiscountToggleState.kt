/*
 * Defines the four sealed UI states a registry-discount toggle can show and the single Toggle
 * event they send through their sink. Every state exposes isLoading, and all but Hidden carry
 * display text.
 */
package st.babyli.babylist.feature.shop.cart.summary

import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.CircuitUiState

sealed interface RegistryDiscountToggleState : CircuitUiState {
    val isLoading: Boolean
    sealed interface Event : CircuitUiEvent {
        data object Toggle : Event
    }

    /**
     * Chosen when the cart has no discount-eligible items; description is null when the cart gives
     * no usage message.
     */
    data class NoRelevantItem(
        override val isLoading: Boolean,
        val text: String,
        val description: String?,
        val eventSink: (Event) -> Unit,
    ) : RegistryDiscountToggleState

    data class Hidden(
        override val isLoading: Boolean,
        val eventSink: (Event) -> Unit,
    ) : RegistryDiscountToggleState

    data class Inactive(
        override val isLoading: Boolean,
        val text: String,
        val description: String?,
        val eventSink: (Event) -> Unit,
    ) : RegistryDiscountToggleState

    data class Active(
        override val isLoading: Boolean,
        val text: String,
        val description: String?,
        val discountValue: String,
        val clickable: Boolean,
        val eventSink: (Event) -> Unit,
    ) : RegistryDiscountToggleState {
        /**
         * Fills fixed label and amount text, with no description and clickable set to true, so
         * only the sink and loading flag vary.
         */
        constructor(eventSink: (Event) -> Unit, isLoading: Boolean) : this(
            isLoading = isLoading,
            eventSink = eventSink,
            text = "15% registry discount",
            clickable = true,
            description = null,
            discountValue = "-$4.84",
        )
    }
}
