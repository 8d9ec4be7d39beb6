/*
 * Groups an offer's edit-form helper text and fields; a missing form_fields key leaves an empty
 * list.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

data class ApiProductOfferEditFormDetails(
	@SerializedName("helper_text") val helperText: String? = null,
	@SerializedName("form_fields") val formFields: List<ApiProductOfferEditFormField>? = emptyList()
)
