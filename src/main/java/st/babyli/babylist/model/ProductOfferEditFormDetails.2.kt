package st.babyli.babylist.model

import st.babyli.babylist.api.model.ApiProductOfferEditFormDetails
import st.babyli.babylist.api.model.ApiProductOfferEditFormField

import unnamed.ErrorLogger

fun ApiProductOfferEditFormDetails.toProductOfferEditFormDetails(): ProductOfferEditFormDetails {
    return ProductOfferEditFormDetails(
        helperText,
        formFields?.map { it.toProductOfferEditFormField() } ?: emptyList()
    )
}

fun ApiProductOfferEditFormField.toProductOfferEditFormField(): ProductOfferEditFormField {
    // A missing name or type is only logged, never thrown; the field is still built, with name ""
    // and type Unsupported.
    if (name == null) {
        ErrorLogger.tag("ApiProductOfferEditFormField.toProductOfferEditFormField")
        ErrorLogger.e(IllegalArgumentException("name was null"))
    }
    if (type == null) {
        ErrorLogger.tag("ApiProductOfferEditFormField.toProductOfferEditFormField")
        ErrorLogger.e(IllegalArgumentException("type was null"))
    }
    // The raw type string must equal the lowercased entry name: "url" gives Url, but "Url" or null
    // gives Unsupported.
    return ProductOfferEditFormField(
        helperText,
        ProductOfferEditFormField.FormFieldType.entries
            .find { it.name.lowercase() == type } ?: ProductOfferEditFormField.FormFieldType.Unsupported,
        label,
        value,
        name ?: "",
        options?.map { it.toProductOfferEditFormFieldOption() } ?: emptyList()
    )
}

fun ApiProductOfferEditFormField.FormFieldOption.toProductOfferEditFormFieldOption(): ProductOfferEditFormField.FormFieldOption {
    return ProductOfferEditFormField.FormFieldOption(label, value)
}
