package unnamed

class InteractionStateHolder {
    /**
     * Starts false; each holder gets its own state.
     */
    val enabledState: LazyState<Boolean> = StateFactory.mutableState(false)
}
