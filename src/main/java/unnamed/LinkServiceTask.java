package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;

/** Binds the connected app update service, links to its death and runs the waiting tasks. */
public final class LinkServiceTask extends ServiceTask {
  public final ServiceConnectionListener owner;
  public final IBinder binder;

  public LinkServiceTask(ServiceConnectionListener owner, IBinder binder) {
    this.owner = owner;
    this.binder = binder;
  }

  @Override
  public final void run() {
    ServiceManager manager = owner.manager;
    int marker = BinderStubs.marker;
    IBinder binder = this.binder;
    AppUpdateService service;
    if (binder == null) {
      service = null;
    } else {
      IInterface localInterface =
          binder.queryLocalInterface("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
      service =
          localInterface instanceof AppUpdateService
              ? (AppUpdateService) localInterface
              : new AppUpdateServiceProxy(binder);
    }
    manager.service = service;
    TaskLogger logger = manager.logger;

    logger.logStep("linkToDeath");
    try {
      manager.service.asBinder().linkToDeath(manager.deathRecipient, 0);
    } catch (RemoteException e) {
      logger.logFailure(e, "linkToDeath failed");
    }
    manager.connecting = false;

    for (Runnable pendingTask : (ArrayList<Runnable>) manager.pendingTasks) {
      pendingTask.run();
    }
    manager.pendingTasks.clear();
  }
}
