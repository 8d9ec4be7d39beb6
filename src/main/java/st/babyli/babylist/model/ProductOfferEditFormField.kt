/*
 * Holds one parcelable field of an offer edit form: its kind, texts, current value and any
 * choices, each choice a nested parcelable label/value pair.
 */
package st.babyli.babylist.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductOfferEditFormField(
    val helperText: String? = null,
    val type: FormFieldType? = null,
    val label: String? = null,
    val value: String? = null,
    val name: String,
    val options: List<FormFieldOption> = emptyList()
) : Parcelable {
    enum class FormFieldType {
        Currency, Url, Checkbox, Unsupported, Radio
    }

    @Parcelize
    data class FormFieldOption(
        val label: String? = null,
        val value: String? = null
    ) : Parcelable
}
