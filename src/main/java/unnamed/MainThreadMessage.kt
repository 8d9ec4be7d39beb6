package unnamed

/** Builds the message for a blocking call made on the main thread. */
class MainThreadMessage : () -> String {

  /**
   * Built on each call, so it names the current thread.
   */
  override fun invoke() = "Must not be called on a main thread, was called on ${BlockingOps.BLOCKING_TRACKER.currentName()}."

  companion object {
    @JvmField
    val instance = MainThreadMessage()
  }
}
