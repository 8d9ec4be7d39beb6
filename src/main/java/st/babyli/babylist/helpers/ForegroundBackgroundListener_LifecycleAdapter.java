/*
 * Passes lifecycle events on to a ForegroundBackgroundListener: ON_START calls startSomething,
 * ON_PAUSE calls queueSync, and every other event is ignored. When a logger is passed, each call
 * runs only if the logger approves it.
 */
package st.babyli.babylist.helpers;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class ForegroundBackgroundListener_LifecycleAdapter implements GeneratedAdapter {
  final ForegroundBackgroundListener owner;

  ForegroundBackgroundListener_LifecycleAdapter(ForegroundBackgroundListener owner_) {
    this.owner = owner_;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // The onAny pass does nothing, since only the two specific events are handled.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      if (!hasLogger || logger.approveCall("startSomething", 1)) {
          this.owner.startSomething();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_PAUSE) {
      if (!hasLogger || logger.approveCall("queueSync", 1)) {
          this.owner.queueSync();
      }
      return;
    }
  }
}
