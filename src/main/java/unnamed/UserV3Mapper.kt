package unnamed

import st.babyli.babylist.api.model.ApiUserV3
import st.babyli.babylist.model.user.UserV3

object UserV3Mapper {
  @JvmStatic
  fun ApiUserV3.toUserV3(): UserV3 {
    // Entries missing a key or a state are dropped, and a null list gives an empty map. With
    // duplicate keys, toMap keeps the last pair.
    val prefsMap: Map<String, ApiUserV3.SMSSubscriptionState> =
      (communicationPreferences?.mapNotNull { pref ->
        val key = pref.key ?: return@mapNotNull null
        val state = pref.state ?: return@mapNotNull null
        key to state
      }?.toMap() ?: emptyMap())
    // Nullable counts, flags and lists default to 0.0, false or empty; the other nullable fields
    // pass through unchanged.
    return UserV3(
      id = id,
      createdAt = createdAt,
      availableCredit = availableCredit ?: 0.0,
      email = email,
      emailPreferences = emailPreferences,
      events = events ?: emptyList(),
      family = family,
      firstName = firstName,
      lastName = lastName,
      hasMultipleRegistries = hasMultipleRegistries ?: false,
      isAdmin = admin ?: false,
      registries = registries.toRegistryList(),
      isDayZero = isDayZero,
      isGiftGiver = isGiftGiver,
      isGiftGiverOnly = isGiftGiverOnly ?: false,
      giftGiverRegistries = giftGiverRegistries.toRegistryList(),
      phoneNumber = phoneNumber,
      communicationPreferences = prefsMap,
      consentedToPromotionalOffers = consentedToPromotionalOffers,
      experiments = experiments ?: emptyList(),
      userLoginAccounts = userLoginAccounts,
      isBlDmeCustomer = isBlDmeCustomer,
      isPhoneOnlySignup = phoneOnlySignup,
      isWelcomeSeriesEnabled = pushNotificationPreferences?.welcomeSeries ?: false,
      ldFlagsJson = ldFlagsJson,
      babylistAnonymousId = babylistAnonymousId,
      hasPersonalFinanceVertical = verticals?.personalFinance ?: false,
      hasRegistryVertical = verticals?.registry ?: false,
    )
  }
}
