/*
 * Maps the user JSON onto Kotlin properties: Gson reads each key named in @SerializedName into the
 * property under it, so a property can be renamed freely as long as its annotation string stays
 * the same. ApiUserV3 is the root, and the nested classes model its sub-objects and list elements:
 * the preferences, events, verticals, registry address and login accounts. Only id, createdAt and
 * email have no default in the constructor, while every other property has one, mostly null. As
 * data classes, all of them get equals, hashCode and copy over their constructor properties, so
 * two parsed users compare field by field.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

/**
 * Properties typed Any? accept whatever JSON shape arrives, and Gson builds them as maps, lists,
 * strings, booleans or Double numbers. A caller must check the runtime type before using one, and
 * these values also take part in equals and hashCode. Several keys differ from their property
 * names, such as day_zero to isDayZero and bl_anon_id to babylistAnonymousId. ldFlagsJson is
 * internal, so code outside this module cannot read that raw string.
 */
data class ApiUserV3(
    @SerializedName("id")
    val id: Int,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("added_babylist_button")
    val addedBabylistButton: Boolean? = null,
    @SerializedName("admin_id")
    val adminId: Int? = null,
    @SerializedName("available_credit")
    val availableCredit: Double? = null,
    @SerializedName("current_device_platform")
    val currentDevicePlatform: Any? = null,
    @SerializedName("email")
    val email: String,
    @SerializedName("phone_number")
    val phoneNumber: String? = null,
    @SerializedName("email_preferences")
    val emailPreferences: EmailPreferences? = null,
    @SerializedName("communication_preferences")
    val communicationPreferences: List<CommunicationPreference>? = null,
    @SerializedName("push_notification_preferences")
    val pushNotificationPreferences: ApiPushNotificationPreferences? = null,
    @SerializedName("events")
    val events: List<Event>? = null,
    @SerializedName("family")
    val family: ApiFamily? = null,
    @SerializedName("first_name")
    val firstName: String = "",
    @SerializedName("last_name")
    val lastName: String = "",
    @SerializedName("recommended_by")
    val recommendedBy: Any? = null,
    @SerializedName("referrer")
    val referrer: Any? = null,
    @SerializedName("admin")
    val admin: Boolean? = null,
    @SerializedName("has_bank_account")
    val hasBankAccount: Boolean? = null,
    @SerializedName("has_multiple_registries")
    val hasMultipleRegistries: Boolean? = null,
    @SerializedName("registries")
    val registries: List<ApiUserRegistry>? = null,
    @SerializedName("is_gift_giver")
    val isGiftGiver: Boolean =
        false,
    @SerializedName("day_zero")
    val isDayZero: Boolean = false,
    @SerializedName("is_gift_giver_only")
    val isGiftGiverOnly: Boolean? = null,
    @SerializedName("gift_giver_registries")
    val giftGiverRegistries: List<ApiUserRegistry>? = null,
    @SerializedName("registry_id")
    val registryId: Int? = null,
    @SerializedName("registry_address")
    val registryAddress: RegistryAddress? = null,
    @SerializedName("registry_url_slug")
    val registryUrlSlug: String? = null,
    @SerializedName("turn_to_jwt")
    val turnToJwt: String? = null,
    @SerializedName("coregistrations")
    val coregistrations: List<Any?>? = null,
    @SerializedName("consented_to_promotional_offers")
    val consentedToPromotionalOffers: Boolean? = null,
    @SerializedName("experiments")
    val experiments: List<ApiExperiment>? = null,
    @SerializedName("user_login_accounts")
    val userLoginAccounts: List<UserLoginAccount>? = null,
    @SerializedName("is_bl_dme_customer")
    val isBlDmeCustomer: Boolean = false,
    @SerializedName("phone_only_signup")
    val phoneOnlySignup: Boolean = false,
    @SerializedName("ld_flags_json")
    internal val ldFlagsJson: String? = null,
    @SerializedName("bl_anon_id")
    val babylistAnonymousId: String? = null,
    @SerializedName("verticals")
    val verticals: Verticals? = null,
) {

    // One element of communication_preferences, pairing a key string with its subscription state.
    // Either value may be null when the element does not carry it.
    data class CommunicationPreference(
        @SerializedName("key")
        val key: String? = null,
        @SerializedName("state")
        val state: SMSSubscriptionState? = null,
    ) {
        /**
         * The constant lives beside the class whose key field it matches, so code can compare key
         * against it without a loose string literal.
         */
        companion object {
            /**
             * A compile-time constant, so it can also serve as a when branch or an annotation
             * argument.
             */
            const val ALLOW_BABYLIST_SMS_KEY = "babylist_sms_marketing"
        }
    }

    // Gson maps each constant by its annotation string rather than by its Kotlin name. A state
    // string that matches none of the three is read as null by Gson's enum adapter, and the
    // nullable state field allows that.
    enum class SMSSubscriptionState {
        /**
         * For example, "state": "pending" in the JSON becomes PENDING, and serializing PENDING
         * writes "pending" back.
         */
        @SerializedName("pending")
        PENDING,

        @SerializedName("subscribed")
        SUBSCRIBED,

        @SerializedName("unsubscribed")
        UNSUBSCRIBED,
    }

    // Per-topic email flags. Each flag is a nullable Boolean, so a flag the payload leaves out can
    // be told apart from an explicit false. The two health fields are Any? because their JSON type
    // is not fixed here.
    data class EmailPreferences(
        @SerializedName("baby_registry_101")
        val babyRegistry101: Boolean? = null,
        @SerializedName("leads_drip")
        val leadsDrip: Boolean? = null,
        @SerializedName("newsletter")
        val newsletter: Boolean? = null,
        @SerializedName("pregnancy_weekly")
        val pregnancyWeekly: Boolean? = null,
        @SerializedName("pregnancy_weekly_moms")
        val pregnancyWeeklyMoms: Boolean? = null,
        @SerializedName("sponsored")
        val sponsored: Boolean? = null,
        @SerializedName("announcements")
        val announcements: Boolean? = null,
        @SerializedName("personal_finance")
        val personalFinance: Boolean? = null,
        @SerializedName("price_stock_alerts")
        val priceStockAlerts: Boolean? = null,
        @SerializedName("reservation_alerts")
        val reservationAlerts: Boolean? = null,
        @SerializedName("gift_giver_partner_email")
        val giftGiverPartnerEmail: Boolean? = null,
        @SerializedName("gift_giver_gift_advice")
        val giftGiverGiftAdvice: Boolean? = null,
        @SerializedName("health_replacement_parts")
        val healthReplacementParts: Any? = null,
        @SerializedName("health_promotions")
        val healthPromotions: Any? = null,
        @SerializedName("id")
        val id: Int? = null,
    )

    // A named boolean value tied to a user and a registry. Its timestamps stay as the raw strings
    // from the payload and are never parsed into dates here.
    data class Event(
        @SerializedName("created_at")
        val createdAt: String? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("registry_id")
        val registryId: Int? = null,
        @SerializedName("updated_at")
        val updatedAt: String? = null,
        @SerializedName("user_id")
        val userId: Int? = null,
        @SerializedName("value")
        val value: Boolean? = null,
    )

    // Two nullable booleans that mark whether the user takes part in the registry and
    // personal-finance areas.
    data class Verticals(
        @SerializedName("registry")
        val registry: Boolean? = null,
        @SerializedName("personal_finance")
        val personalFinance: Boolean? = null,
    )

    // A postal address in which every field is optional. taxRate is a Double read straight from
    // the JSON number, and validationMetadata stays untyped as Any?.
    data class RegistryAddress(
        @SerializedName("city")
        val city: String? = null,
        @SerializedName("country")
        val country: String? = null,
        @SerializedName("id")
        val id: Int? = null,
        @SerializedName("avs_confirmed")
        val avsConfirmed: Boolean? = null,
        @SerializedName("user_confirmed")
        val userConfirmed: Boolean? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("needs_confirmation")
        val needsConfirmation: Boolean? = null,
        @SerializedName("phone")
        val phone: String? = null,
        @SerializedName("state")
        val state: String? = null,
        @SerializedName("street_address1")
        val streetAddress1: String? = null,
        @SerializedName("street_address2")
        val streetAddress2: String? = null,
        @SerializedName("tax_rate")
        val taxRate: Double? = null,
        @SerializedName("validation_metadata")
        val validationMetadata: Any? = null,
        @SerializedName("zip")
        val zip: String? = null,
        @SerializedName("private_address")
        val privateAddress: Boolean? = null,
    )

    // Only the provider name of each linked login account is kept, and any other keys in the
    // element are ignored during parsing.
    data class UserLoginAccount(
        @SerializedName("provider")
        val provider: String? = null,
    )
}
