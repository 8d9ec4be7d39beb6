/*
 * Describes a Circuit screen for editing one buying option (offer) of a registry item, with the
 * item and offer passed as parcelable arguments. The UI sends Event values to the state's
 * eventSink: save, delete, back, and per-field updates. The state holds a list of FormField
 * variants, and each variant exposes a name, a value and a validity flag. NavEvent values are
 * PopResults that can be handed back when the screen closes. Saved and Dismiss carry the item and
 * offer, and Deleted carries the item with a snackbar message.
 */
package st.babyli.babylist.feature.registry.regitemdetails.buyingoption

import kotlinx.parcelize.Parcelize
import st.babyli.babylist.model.ProductOffer
import st.babyli.babylist.model.registry.RegItem
import com.slack.circuit.runtime.screen.PopResult
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.screen.Screen
import androidx.compose.ui.text.input.TextFieldValue
import com.slack.circuit.runtime.CircuitUiState

@Parcelize
data class EditBuyingOptionScreen(
    val regItem: RegItem,
    val offer: ProductOffer,
) : Screen {
    sealed interface Event : CircuitUiEvent {
        data object Save : Event
        data object Delete : Event
        data object BackPressed : Event
        /**
         * Each update names its target by the field's name string and carries the new input. The
         * text variants keep the whole TextFieldValue, so selection and composition travel along
         * with the text.
         */
        sealed interface FormFieldUpdated : Event {
            data class SwitchFormFieldUpdated(val field: String, val selected: Boolean) : FormFieldUpdated
            data class CheckboxFormFieldUpdated(val field: String, val selected: Boolean) : FormFieldUpdated
            data class RadioFormFieldUpdated(val field: String, val option: FormField.RadioFormField.Option) : FormFieldUpdated
            data class UrlFieldUpdated(val field: String, val text: TextFieldValue) : FormFieldUpdated
            data class CurrencyFieldUpdated(val field: String, val text: TextFieldValue) : FormFieldUpdated
        }
    }

    sealed interface FormField {
        val name: String
        /**
         * The value's type depends on the variant: Boolean for switches, a String for radio, URL
         * and currency fields, and Nothing for the unknown field.
         */
        val value: Any?
        val isValid: Boolean

        data class SwitchFormField(
            val selected: Boolean,
            override val name: String,
            val label: String,
            override val isValid: Boolean,
            val body: String,
        ) : FormField {
            override val value: Boolean get() = selected
        }

        data class RadioFormField(
            val selected: Option?,
            val options: List<Option>,
            override val name: String,
            val label: String,
            override val isValid: Boolean,
        ) : FormField {
            data class Option(
                val label: String,
                val value: String,
            )

            /**
             * An unselected radio reports an empty string instead of null, so selected = null
             * gives value "".
             */
            override val value: String get() = selected?.value?:""
        }

        data class URLFormField(
            val textValue: TextFieldValue,
            override val name: String,
            val label: String,
            override val isValid: Boolean,
        ) : FormField {
            /**
             * Returns the raw typed text unchanged, and it is never null even though the type is
             * nullable.
             */
            override val value: String? get() = textValue.text
        }

        data class CurrencyFormField(
            val textValue: TextFieldValue,
            override val name: String,
            val label: String,
            override val isValid: Boolean,
        ) : FormField {
            override val value: String? get() = textValue.text
        }

        /**
         * Every property getter throws NotImplementedError, so this field can be held in the list
         * but reading it fails.
         */
        class UnknownFormField : FormField {
            override val name: String get() = throw NotImplementedError()
            override val value: Nothing get() = throw NotImplementedError()
            override val isValid: Boolean get() = throw NotImplementedError()

        }
    }

    sealed interface NavEvent : PopResult {
        @Parcelize
        data class Saved(val regItem: RegItem, val offer: ProductOffer) : NavEvent
        @Parcelize
        data class Dismiss(val regItem: RegItem, val offer: ProductOffer) : NavEvent
        @Parcelize
        data class Deleted(val regItem: RegItem, val snackbarMessage: String) : NavEvent
    }



    /**
     * With its defaults, the state shows loading with no fields and no delete button, and its
     * eventSink drops every event.
     */
    data class EditBuyingOptionState(
        val isLoading: Boolean = true,
        val headline: String? = null,
        val title: String = "",
        val logoDomain: String? = null,
        val logoStoreName: String? = null,
        val formFields: List<FormField> = emptyList(),
        val showDeleteButton: Boolean = false,
        val eventSink: (Event) -> Unit = {},
    ) : CircuitUiState
}
