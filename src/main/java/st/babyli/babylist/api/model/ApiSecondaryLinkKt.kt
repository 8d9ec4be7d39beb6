/*
 * Turns Gson link records into SecondaryLink values, keeping order and nulls unchanged.
 */
@file:JvmName("ApiSecondaryLinkKt")

package st.babyli.babylist.api.model

import st.babyli.babylist.model.registry.SecondaryLink

fun List<ApiSecondaryLink>.toSecondaryLinks(): List<SecondaryLink> =
    map { SecondaryLink(it.id, it.url, it.price) }
