/*
 * Describes one edit-form input decoded from JSON: its type, label, current value, name and helper
 * text.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

data class ApiProductOfferEditFormField(
	@SerializedName("type") val type: String? = null,
	@SerializedName("label") val label: String? = null,
	@SerializedName("value") val value: String? = null,
	@SerializedName("name") val name: String? = null,
	@SerializedName("helper_text") val helperText: String? = null,
	@SerializedName("options") val options: List<FormFieldOption>? = null
) {
	/**
	 * One choice for the field, pairing a displayed label with its value; a field holds these in
	 * options.
	 */
	data class FormFieldOption(
		@SerializedName("label") val label: String? = null,
		@SerializedName("value") val value: String? = null
	)
}
