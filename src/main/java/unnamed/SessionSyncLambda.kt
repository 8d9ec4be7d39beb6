package unnamed

/**
 * Awaits the initial event from [emitter] and passes it, together with the callbacks, to
 * [SyncEngine.sync].
 */
public class SessionSyncLambda(
  private val source: ConstantTrueSupplier,
  private val ghostIntentEngine: DurationCollectorLambda,
  private val holderTracker: (PointerInputChangeRecord, DelayTimer) -> Unit,
  private val resetLambda: () -> Unit,
  private val onEmit: ScreenCallback6,
) {
  public suspend operator fun invoke(emitter: AnimationSpec2) {
    // The dispatch must finish first, because its handle is passed to sync; Initial marks this
    // dispatch as the first one.
    val handle = ActionDispatcher.dispatch(emitter, false, SourceRef.Initial)
    SyncEngine.sync(emitter, handle, source, ghostIntentEngine, holderTracker, resetLambda, onEmit)
  }
}
