package unnamed

/**
 * A disposable action for lazy items.
 *
 * @param lazyItemsState LazyItemsState instance to associate with the action.
 */
class DisposeAction(val lazyItemsState: LazyItemsState) : DisposableAction {
  /**
   * Deactivates the current entry and removes the reference from the lazy item state.
   */
  override fun run() {
    // The entry is deactivated before the reference is dropped. A missing entry is skipped, and
    // the field is cleared either way.
    lazyItemsState.activeEntry?.apply { isActive = false }
    lazyItemsState.activeEntry = null
  }
}
