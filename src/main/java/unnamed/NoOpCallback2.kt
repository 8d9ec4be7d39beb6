package unnamed

// No-op implementation
class NoOpCallback2 : DisposableAction {
    /**
     * Completion has no effect; nothing is released or notified.
     */
    override fun onComplete() {
        // No-op
    }
}
