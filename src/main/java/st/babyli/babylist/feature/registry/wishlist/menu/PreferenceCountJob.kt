/*
 * Computes where the screen's target category starts in the preferences list and sends that index
 * as a Count event on the presenter's events channel. Each category's start comes from the one
 * before it. The two ordinals that follow the size sections are pushed past every item of that
 * size list, and the shoe list length depends on the shoe size group currently selected in state.
 */
package st.babyli.babylist.feature.registry.wishlist.menu

import st.babyli.babylist.feature.registry.wishlist.menu.WishlistPreferencesScreen.Category
import unnamed.Argument
import unnamed.orZero

class PreferenceCountJob(
  private val presenter: WishlistPreferencesPresenter,
) {
  suspend fun run() {
    with(presenter) {
      // With no target data, no Count event is sent.
      val screenData = screen.data ?: return
      val category = state.value.shoeSizeCategory
      val categoryCount = buildMap<Category, Int> {
        // Entries are visited in ordinal order, so a lookup of an earlier category finds its
        // stored start. The first entry has no predecessor and falls back to the last entry, which
        // is not stored yet, so it gets -1 + 1 = 0.
        for (cc in Category.entries) {
          // A section starts after the previous section and, for the size sections, after all of their items
          when (cc.ordinal) {
            2 -> {
              put(
                cc,
                this[Category.ClothingSize].orZero() + 1 + Argument.ClothingSize.count()
              )
            }

            // Example: if ShoeSize starts at 10 and the selected group has N sizes, this entry
            // starts at 11 + N.
            3 -> {
              put(
                cc,
                this[Category.ShoeSize].orZero() + 1 + when (category) {
                  Argument.ShoeSize.ShoeSizeGroup.Baby -> Argument.ShoeSize.ShoeSizeGroup.Baby.count()
                  Argument.ShoeSize.ShoeSizeGroup.Toddler -> Argument.ShoeSize.ShoeSizeGroup.Toddler.count()
                  Argument.ShoeSize.ShoeSizeGroup.Kids -> Argument.ShoeSize.ShoeSizeGroup.Kids.count()
                }
              )
            }

            else -> put(cc, (this[Category.entries.getOrNull(cc.ordinal - 1) ?: Category.entries.last()] ?: -1) + 1)
          }

        }
      }[screenData].orZero()
      // A category missing from the map yields 0, and the default Channel() makes send suspend
      // until a collector receives.
      events.send(WishlistPreferencesScreen.Event.Count(screenData, categoryCount))
    }
  }
}
