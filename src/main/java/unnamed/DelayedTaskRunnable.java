/*
 * Clears the manager's pending connection, then resets the connection at once or, in the flagged
 * 7777 case, schedules a DelayedReset built from this runnable on a single-thread scheduled
 * executor.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class DelayedTaskRunnable implements Runnable {
  public final ConnectionResult request;
  public final ConnectionCallbacks owner;

  public DelayedTaskRunnable(ConnectionCallbacks owner, ConnectionResult request) {
    this.request = request;
    this.owner = owner;
  }

  @Override
  public final void run() {
    ServiceConnectionManager manager = this.owner.manager;
    // Cleared in both branches, before the flag is checked.
    manager.pendingConnection = null;
    // With the flag on, status 7777 defers the reset by the configured delay instead of resetting at once.
    if(((MeasurementRuntime)manager.runtime).config.isEnabled(null, FlagRegistry.delayReconnectEnabled) && this.request.statusCode == 7777) {
      // Created on first need and kept on the manager, so later delayed resets reuse the same
      // executor.
      if(manager.reconnectExecutor == null) {
        manager.reconnectExecutor = Executors.newScheduledThreadPool(1);
      }
      manager.reconnectExecutor.schedule(new DelayedReset(this), ((Long)FlagRegistry.reconnectDelayMillis.get(null)).longValue(), TimeUnit.MILLISECONDS);
      return;
    }
    manager.resetConnection();
  }
}
