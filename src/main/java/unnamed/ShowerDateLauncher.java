/*
 * When invoked, starts a coroutine in scope that runs SaveTheDateLambda with the repository, the
 * host adapter and the overlay's Dismiss action. It returns Unit at once without waiting for that
 * work, and each call launches a separate coroutine.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.menu.child.hostedevents.showerdate.SaveTheDateLambda;
import st.babyli.babylist.feature.menu.child.hostedevents.showerdate.ShowerSaveTheDateCreatedOverlay;

public final class ShowerDateLauncher implements Function0 {

  public final ContextProvider scope;
  public final DataProvider2 repository;
  public final HostedEventsNavigator.ConsumerAdapter host;

  public ShowerDateLauncher(HostedEventsNavigator.ConsumerAdapter ds, ContextProvider boss, DataProvider2 repo) {
    this.scope = boss;
    this.repository = repo;
    this.host = ds;
  }

  @Override
  public Object invoke() {

    ShowerSaveTheDateCreatedOverlay.OverlayAction.Dismiss close =
        ShowerSaveTheDateCreatedOverlay.OverlayAction.Dismiss.INSTANCE;

    SaveTheDateLambda h = new SaveTheDateLambda(this.repository, this.host, close, null);
    CoroutineBuilders.startCoroutineDefault(this.scope, null, null, h, 3);
    return Unit.INSTANCE;
  }
}
