/*
 * One class in two roles, with the holder cast differently by each method. apply treats the holder
 * as a screen-flash task and returns a future that completes after the torch is optionally
 * enabled. execute treats it as a work initializer and schedules every active delivery context
 * with argument 1.
 */
package unnamed;

public final class TorchEnableCaptureTask implements AsyncTransform, WorkScheduler.Task {
  public final Object holder;

  public TorchEnableCaptureTask(Object object) {
    this.holder = object;
  }

  @Override
  public FutureResult apply(Object object) {
    // Calling a method that does not match the holder's actual type throws ClassCastException.
    CapturePipeline.ScreenFlashTask task = (CapturePipeline.ScreenFlashTask) this.holder;
    FutureAdapter.Completer completer = new FutureAdapter.Completer<>();
    FutureAdapter.SafeFuture future = new FutureAdapter.SafeFuture<>(completer);
    // The completer and future are linked both ways before any outcome is set.
    completer.future = future;
    completer.tag = CaptureTaskTag.class;
    try {
      // Both paths complete with null; any exception, including one from enableTorch, fails the
      // future instead of being thrown.
      if (!task.config.shouldEnableTorch()) {
        completer.set(null);
      } else {
        CameraLogger.debug("Camera2CapturePipeline", "ScreenFlashTask#preCapture: enable torch");
        task.cameraControl.enableTorch(true);
        completer.set(null);
      }
      completer.tag = "EnableTorchInternal";
    } catch (Exception e) {
      future.fail(e);
    }
    return future;
  }

  @Override
  public Object execute() {
    PendingWorkInitializer initializer = (PendingWorkInitializer) this.holder;
    for (DeliveryContext context : initializer.eventStore.loadActiveContexts()) {
      // Contexts are scheduled one by one in the order loadActiveContexts returns them; an empty
      // result schedules nothing.
      initializer.scheduler.schedule(context, 1);
    }
    return null;
  }
}
