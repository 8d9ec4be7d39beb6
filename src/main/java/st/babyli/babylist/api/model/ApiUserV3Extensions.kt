/*
 * Converts an API user into UserV3, defaulting availableCredit to 0.0 and admin,
 * hasMultipleRegistries and isGiftGiverOnly to false, while every other field, including
 * isGiftGiver, is passed through as received.
 */
@file:JvmName("ApiUserV3Kt")

package st.babyli.babylist.api.model

import st.babyli.babylist.model.user.UserV3

fun ApiUserV3.toUserV3() = UserV3(
    id = id,
    createdAt = createdAt,
    email = email,
    availableCredit = availableCredit ?: 0.0,
    emailPreferences = emailPreferences,
    events = events,
    family = family,
    firstName = firstName,
    lastName = lastName,
    isAdmin = admin ?: false,
    registries = registries,
    hasMultipleRegistries = hasMultipleRegistries ?: false,
    isGiftGiver = isGiftGiver,
    isGiftGiverOnly = isGiftGiverOnly ?: false,
    giftGiverRegistries = giftGiverRegistries,
    currentRegistry = currentRegistry,
    consentedToPromotionalOffers = consentedToPromotionalOffers,
    experiments = experiments,
    userLoginAccounts = userLoginAccounts,
    isBlDmeCustomer = isBlDmeCustomer,
)
