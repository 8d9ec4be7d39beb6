/*
 * Cart offer data: the total savings, the offers already applied with their savings, and the
 * offers still available with their potential savings and eligibility.
 */
package st.babyli.babylist.model.cart

data class CartOffers(
    val totalSavings: Double,
    val appliedOffers: List<AppliedOffer>,
    val availableOffers: List<AvailableOffer>,
) {
    data class AppliedOffer(
        val type: Type,
        val name: String,
        val expiresAtText: String?,
        val id: Int?,
        val savings: Double,
        val usageText: String?,
    )

    data class AvailableOffer(
        val type: Type,
        val name: String,
        val expiresAtText: String?,
        val potentialSavings: Double,
        val eligibility: Eligibility,
    )

    /**
     * Holds the type strings that the known Type variants report as their value.
     */
    enum class SupportedTypes(val value: String) {
        REGISTRY_DISCOUNT("registry_discount"),
        PROMO_CODE("promo_code");
    }

    /**
     * A type string with no matching variant becomes Unsupported and keeps its raw string, so
     * unknown offer types can still be represented.
     */
    sealed interface Type {
        val value: String

        data object RegistryDiscount : Type {
            override val value: String = SupportedTypes.REGISTRY_DISCOUNT.value
        }

        /**
         * Value is always the promo code type string; the code itself is held separately in code.
         */
        data class PromoCode(val code: String) : Type {
            override val value: String = SupportedTypes.PROMO_CODE.value
        }

        data class Unsupported(override val value: String) : Type
    }

    sealed interface Eligibility {
        data object Eligible : Eligibility
        /**
         * The reason may be null.
         */
        data class Ineligible(val reason: String?) : Eligibility
    }
}
