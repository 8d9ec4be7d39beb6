package st.babyli.babylist.feature.address

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.autofill.ContentType
import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.parcelize.Parcelize
import st.babyli.babylist.model.Address
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.CircuitUiState

/**
 * A mailing address form, embedded by the screens that ask for an address (hosted event location,
 * resuming a paused registry). [address] seeds the fields; [militaryEnabled] turns on the
 * military city and PO box checks.
 */
@Parcelize
data class AddressFormScreen(
  val address: Address,
  val militaryEnabled: Boolean = false,
  val showSkip: Boolean = false,
  val showCountryDropdown: Boolean = true,
) : Screen {

  /** The form's fields, in the order they are shown. */
  enum class Field { AddressLine1, AddressLine2, City, State, Zip, Country }

  /**
   * One field: its value, its label, autofill type and rules. [error] is set by a submit that
   * found the value blank (when [required]) or not matching [validator].
   */
  data class FieldState(
    val value: String,
    val labelRes: Int,
    val contentType: ContentType? = null,
    val required: Boolean = false,
    val placeholder: String? = null,
    val validator: Regex? = null,
    val keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    val error: String? = null,
  )

  /** Outcome of a submit: an error on some field, or the address the fields make up. */
  sealed interface Result {
    data object Error : Result

    data class Success(val address: Address) : Result
  }

  data class State(
    val fields: PersistentMap<Field, FieldState> = persistentMapOf(),
    val submitting: Boolean = false,
    val cityIsMilitary: Boolean = false,
    val addressIsPoBox: Boolean = false,
    val onSubmit: (Map<Field, FieldState>) -> Result? = { null },
  ) : CircuitUiState
}
