/*
 * Maps each SecondaryLink to an ApiSecondaryLink, carrying id, url and price across unchanged.
 */
@file:JvmName("SecondaryLinkKt")

package st.babyli.babylist.model.registry

import st.babyli.babylist.api.model.ApiSecondaryLink

fun List<SecondaryLink>.toApiSecondaryLinks() = map {
  ApiSecondaryLink(
    it.id,
    it.url,
    it.price,
  )
}
