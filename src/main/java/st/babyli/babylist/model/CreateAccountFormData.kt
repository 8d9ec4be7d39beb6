/*
 * Mutable holder for account-creation form values, filled field by field; every field starts null,
 * except isMultipleBabies, which starts false.
 */
package st.babyli.babylist.model

/**
 * isFirstTimeParent is a nullable Boolean, so null stays distinct from false until a value is set.
 */
class CreateAccountFormData(var firstName: String? = null,
                            var lastName: String? = null,
                            var password: String? = null,
                            var email: String? = null,
                            var roadAhead: String? = null,
                            var sentiment: String? = null,
                            var arrivalAge: String? = null,
                            var isMultipleBabies: Boolean = false,
                            var arrivalDate: String? = null,
                            var planningStage: String? = null,
                            var credential: String? = null,
                            var isFirstTimeParent: Boolean? = null)
