/*
 * Converts API user payloads into the app's UserV3 model. Missing lists become empty, several
 * missing flags become false and missing credit becomes 0.0, while most other fields pass through
 * unchanged. Both registries and giftGiverRegistries go through the shared toRegistryList, and
 * communication preferences are rebuilt into a map keyed by preference key.
 */
package unnamed

import st.babyli.babylist.api.model.ApiRole
import st.babyli.babylist.api.model.ApiUserRegistry
import st.babyli.babylist.api.model.ApiUserV3
import st.babyli.babylist.model.registry.RegistryType
import st.babyli.babylist.model.registry.Role
import st.babyli.babylist.model.registry.UserRegistry
import st.babyli.babylist.model.user.UserV3

object UserV3Mapper {
  @JvmStatic
  fun ApiUserV3.toUserV3(): UserV3 {
    // Entries missing a key or a state are dropped; with repeated keys toMap keeps the last, so
    // two "sms" entries yield the second's state.
    val prefsMap: Map<String, ApiUserV3.SMSSubscriptionState> =
      (communicationPreferences?.mapNotNull { pref ->
        val key = pref.key ?: return@mapNotNull null
        val state = pref.state ?: return@mapNotNull null
        key to state
      }?.toMap() ?: emptyMap())
    // isDayZero, isGiftGiver and the other nullable fields are passed through as is; only the
    // fields given an elvis fallback get defaults.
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
      admin = admin ?: false,
      registries = registries.toRegistryList(),
      isDayZero = isDayZero,
      isGiftGiver = isGiftGiver,
      isGiftGiverOnly = isGiftGiverOnly ?: false,
      giftGiverRegistries = giftGiverRegistries.toRegistryList(),
      registryId = registryId,
      phoneNumber = phoneNumber,
      communicationPreferences = prefsMap,
      consentedToPromotionalOffers = consentedToPromotionalOffers,
      experiments = experiments ?: emptyList(),
      userLoginAccounts = userLoginAccounts,
      isBlDmeCustomer = isBlDmeCustomer,
      phoneOnlySignup = phoneOnlySignup,
      isOptedIntoPushWelcomeSeries = pushNotificationPreferences?.welcomeSeries ?: false,
      ldFlagsJson = ldFlagsJson,
      babylistAnonymousId = babylistAnonymousId,
      hasPersonalFinanceVertical = verticals?.personalFinance ?: false,
      hasRegistryVertical = verticals?.registry ?: false,
    )
  }
}

/**
 * The user's registries in the app's form; a missing list is empty, a missing role counts as
 * Owner, missing counts 0 and missing text "".
 */
fun List<ApiUserRegistry>?.toRegistryList(): List<UserRegistry> = orEmpty().map {
  // Maps each API registry one to one, keeping the list order.
  UserRegistry(
    id = it.id,
    photoUrl = it.photoUrl,
    role = when (it.role) {
      ApiRole.Partner -> Role.Partner
      ApiRole.Collaborator -> Role.Collaborator
      ApiRole.GiftGiver -> Role.GiftGiver
      ApiRole.Owner, null -> Role.Owner
    },
    regItemsCount = it.regItemsCount.orZero(),
    title = it.title.orEmpty(),
    urlSlug = it.urlSlug.orEmpty(),
    registryType = RegistryTypeMapper.toRegistryType(it.registryType) ?: RegistryType.Baby,
  )
}
