/*
 * Holds the editable state of a mailing-address form and validates it. Fields start from
 * screen.address, and the country picks the State label and the Zip rules. Edits go through
 * withFieldValue, which returns a copy, and then through submit. submit checks every field, writes
 * the errors and the military and PO Box flags in one snapshot, and returns Result.Error or a
 * Result.Success carrying the built Address.
 */
package st.babyli.babylist.feature.address

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.toPersistentMap
import st.babyli.babylist.feature.address.AddressFormScreen.Field
import st.babyli.babylist.feature.address.AddressFormScreen.FieldState
import st.babyli.babylist.feature.address.AddressFormScreen.Result
import st.babyli.babylist.feature.address.AddressFormScreen.State
import st.babyli.babylist.R
import st.babyli.babylist.model.Address
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.StringResolver

/**
 * Presenter with validation logic for a mailing address.
 */
class AddressFormPresenter(
  private val screen: AddressFormScreen,
  private val resources: StringResolver
) : Presenter<State> {

  /**
   * Built once from screen.address, so the State label and the Zip rules follow the country at
   * creation and are not rebuilt when the Country field is edited later. The country check is
   * exact and case-sensitive, so "canada" gets the state-or-province label.
   */
  internal val fields = mutableStateOf(
      persistentMapOf(
          Field.AddressLine1 to FieldState(
              value = screen.address.address1,
              labelRes = R.string.address_line_1_field_name,
              contentType = ContentType.AddressStreet,
              required = true
          ),
          Field.AddressLine2 to FieldState(
              value = screen.address.address2,
              labelRes = R.string.address_line_2_field_name,
              contentType = ContentType.AddressAuxiliaryDetails
          ),
          Field.City to FieldState(
              value = screen.address.city,
              labelRes = R.string.city_field_name,
              contentType = ContentType.AddressLocality,
              required = true
          ),
          Field.State to FieldState(
              value = screen.address.state,
              labelRes = when (screen.address.country) {
                "United States" -> R.string.state_field_name
                "Canada" -> R.string.province_field_name
                else -> R.string.state_or_province_field_name
              },
              contentType = ContentType.AddressRegion,
              required = true
          ),
          Field.Zip to ZipFieldFactory.createZipField(
              country = screen.address.country,
              value = screen.address.zip
          ),
          Field.Country to FieldState(
              value = screen.address.country,
              labelRes = R.string.country_field_name,
              contentType = ContentType.AddressCountry,
              required = true,
              keyboardOptions = KeyboardOptions(
                  imeAction = ImeAction.Done
              )
          )
      )
  )
  /**
   * Only submit writes this, using the isSubmitting it is given; the onSubmit built in present
   * always passes false.
   */
  private val submitting = mutableStateOf(false)
  /**
   * Computed here from the initial address, then recomputed from the submitted values on each
   * submit.
   */
  private val cityIsMilitary = mutableStateOf(isMilitaryCity(screen.address.city))
  private val addressIsPoBox = mutableStateOf(isPoBox(screen.address.address1))

  @Composable
  override fun present(): State {
    // onSubmit is remembered keyed on this presenter, so every recomposition reuses one lambda. It
    // validates the map the UI hands it, not fields.value.
    return State(
        fields = fields.value,
        submitting = submitting.value,
        cityIsMilitary = cityIsMilitary.value,
        addressIsPoBox = addressIsPoBox.value,
        onSubmit = remember(this) {
          { submittedFields ->
            submit(submittedFields, isSubmitting = false)
          }
        }
    )
  }

  /**
   * Returns a copy of the current fields with the value of [fieldModel] set to [newValue] and its
   * error cleared, which can be used as input for [submit].
   */
  fun withFieldValue(
    fieldModel: Field,
    newValue: String
  ): LinkedHashMap<Field, FieldState> {
    // fields.value is left untouched until this copy is passed to submit. LinkedHashMap keeps the
    // map's iteration order, and an unknown field leaves the copy unchanged.
    val updatedFields = LinkedHashMap(fields.value)
    val field = updatedFields[fieldModel]
    if (field != null) {
      updatedFields[fieldModel] = field.copy(value = newValue, error = null)
    }
    return updatedFields
  }

  /**
   * Returns true if [value] is a military city (APO, FPO or DPO). Always false when military
   * addresses are not enabled for the screen.
   */
  private fun isMilitaryCity(value: String): Boolean {
    if (!screen.militaryEnabled) return false

    // Example: " apo " becomes "APO" and returns true. Only an exact match counts, so "APO AE"
    // returns false.
    val trimmedValue = value.trim().uppercase()
    return (trimmedValue == "FPO" || trimmedValue == "DPO" || trimmedValue == "APO")
  }

  /**
   * Check if the address is a PO Box. Always false when military addresses are not enabled for
   * the screen.
   */
  private fun isPoBox(value: String): Boolean {
    if (!screen.militaryEnabled) return false

    val trimmedValue = value.trim().lowercase()
    // Example: "P.O. Box 12" becomes "p.o. box 12", which matches at the start; contains() lets
    // any text follow the matched prefix.
    val regex = Regex("^p(ost)?[ |\\.]*o(ffice)?[ |\\.]*(box)?[ 0-9]*[^[a-z ]]*")
    return trimmedValue.contains(regex)
  }

  /**
   * Publishes the checked fields and the flags as presenter state. Returns Result.Error if any
   * field has an error, otherwise Result.Success.
   */
  internal fun submit(
    newFields: Map<Field, FieldState>,
    isSubmitting: Boolean
  ): Result? {
    // Copy the map to insert error state.
    val newFieldsWithErrors = newFields.toMutableMap()

    // Errors already in newFields are kept, so a field that passes both checks still carries any
    // error it arrived with; withFieldValue clears the error only for the field it edits.
    newFields.forEach { (fieldModel, newField) ->
      val (value, labelRes) = newField
      // Example, US Zip "1234": the validator fails, giving the invalid-field error with the label
      // lowercased. An empty Zip fails both checks and ends with the blank-field error.
      val validator = newField.validator

      // Both checks run; a blank required field overrides an invalid format error.
      if (validator != null && !validator.containsMatchIn(value)) {
        newFieldsWithErrors[fieldModel] = newField.copy(
            error = resources.getString(R.string.invalid_field_error, resources.getString(labelRes).lowercase())
        )
      }
      if (newField.required && value.isBlank()) {
        newFieldsWithErrors[fieldModel] = newField.copy(
            error = resources.getString(R.string.blank_field_error, resources.getString(labelRes))
        )
      }
    }

    // The four writes are applied together, so readers never see new errors next to stale flags;
    // the block's value is what submit returns.
    return Snapshot.withMutableSnapshot {
      fields.value = newFieldsWithErrors.toPersistentMap()
      submitting.value = isSubmitting
      // A missing City or AddressLine1 entry counts as empty text, which gives false.
      cityIsMilitary.value = isMilitaryCity(newFields[Field.City]?.value ?: "")
      addressIsPoBox.value = isPoBox(newFields[Field.AddressLine1]?.value ?: "")
      return@withMutableSnapshot when {
        // If any field has an error, can't submit.
        newFieldsWithErrors.values.any { it.error != null } -> Result.Error
        else -> {
          Result.Success(
              Address(
                  address1 = newFieldsWithErrors[Field.AddressLine1]?.value.orEmpty(),
                  address2 = newFieldsWithErrors[Field.AddressLine2]?.value.orEmpty(),
                  city = newFieldsWithErrors[Field.City]?.value.orEmpty(),
                  country = newFieldsWithErrors[Field.Country]?.value.orEmpty(),
                  state = newFieldsWithErrors[Field.State]?.value.orEmpty(),
                  zip = newFieldsWithErrors[Field.Zip]?.value.orEmpty()
              )
          )
        }
      }
    }
  }

  object ZipFieldFactory {
    /**
     * Only an exact "United States" gets the validator and the number keyboard. Any other country
     * has no validator, so only the blank check applies.
     */
    fun createZipField(country: String, value: String): FieldState {
      return when (country) {
        "United States" -> {
          // Accepts "12345" or "12345-6789". Anything else fails, including surrounding spaces.
          val regex = Regex("^\\d{5}(-\\d{4})?$")
          FieldState(
              value = value,
              labelRes = R.string.zip_field_name,
              contentType = ContentType.PostalCode,
              required = true,
              placeholder = "12345-1234",
              validator = regex,
              keyboardOptions = KeyboardOptions(
                  keyboardType = KeyboardType.Number,
                  imeAction = ImeAction.Next
              )
          )
        }
        else -> {
          FieldState(
              value = value,
              labelRes = R.string.postal_code_field_name,
              contentType = ContentType.PostalCode,
              required = true,
              placeholder = "A1A 1A1"
          )
        }
      }
    }
  }

  /**
   * AddressFormPresenterFactory calls this to build one presenter per AddressFormScreen.
   */
  fun interface PresenterFactory {
    fun create(screen: AddressFormScreen): AddressFormPresenter
  }
}
