package st.babyli.babylist.api.request

import unnamed.z0f

/**
 * The token list has no default and must always be passed, though it may be empty.
 */
data class RevealSurpriseGiftsRequest(@z0f("tokens") val tokens: List<String>)
