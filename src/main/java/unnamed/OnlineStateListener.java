/*
 * Stops the manager's controller whenever connectivity is reported lost; becoming online triggers
 * nothing here.
 */
package unnamed;

public final class OnlineStateListener implements ConfigHolder5.OnlineListener {
  public final ConfigHolder5 manager;

  public OnlineStateListener(ConfigHolder5 manager) {
    this.manager = manager;
  }

  @Override
  public final void onOnlineChanged(boolean online) {
    if(!online) {
      this.manager.controller.get().stop();
    }
  }
}
