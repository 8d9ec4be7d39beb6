package st.babyli.babylist.feature.hbb

import unnamed.ImageListScope

// The offset is truncated to a whole number and applied negated.
suspend fun delayedCallLambda(
  owner: ImageListScope,
  position: Int,
  offset: Float,
) {
  // An offset of 12.7 gives -12; -3.9 gives 3.
  val scrollOffset = -offset.toInt()
  owner.scrollTo(position, scrollOffset)
}
