/*
 * Abstract environment exposing a name, a remote and a local Store, and an Android Context.
 */
package unnamed;

import android.content.Context;

public abstract class AppEnvironment {
  public abstract String getName();

  public abstract Store getRemoteStore();

  public abstract Store getLocalStore();

  public abstract Context getContext();
}
