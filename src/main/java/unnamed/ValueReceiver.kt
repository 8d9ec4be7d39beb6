package unnamed

/**
 * Receives the [Lifecycle.Event]s of a [LifecycleOwner].
 */
fun interface ValueReceiver : LifecycleEventObserver {
  /**
   * Redeclared here so that a lambda can implement this fun interface.
   */
  override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event)
}
