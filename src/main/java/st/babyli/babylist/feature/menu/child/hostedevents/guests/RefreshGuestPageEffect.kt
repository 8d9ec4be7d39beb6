package st.babyli.babylist.feature.menu.child.hostedevents.guests

import unnamed.f3a

/**
 * The index is fixed when built, so every run targets the same item.
 */
class RefreshGuestPageEffect(
  private val listState: f3a,
  private val index: Int,
) {
  suspend fun run() {
    // Scrolls to the given item with no extra offset
    listState.f(index, 0)
  }
}
