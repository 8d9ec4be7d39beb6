/*
 * Task that, when called, fetches through RequestWorker for one request item, passing the camera
 * id, context and session type captured at construction.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class SingleItemCallable implements Callable {

  public final String cameraId;
  public final Context context;
  public final RequestItem item;
  public final int sessionType;

  public SingleItemCallable(
      String cameraId,
      Context context,
      RequestItem item,
      int sessionType) {
    this.cameraId = cameraId;
    this.context = context;
    this.item = item;
    this.sessionType = sessionType;
  }

  @Override
  public final Object call() {
    // Wrap the single item in an unmodifiable list
    Object[] items = {item};
    ArrayList list = new ArrayList<>(1);
    Object first = items[0];
    // A null item throws NullPointerException here, when the task runs, not when it is created.
    Objects.requireNonNull(first);
    list.add(first);
    // The worker gets a one-element list it cannot modify.
    List unmodifiableList = Collections.unmodifiableList(list);
    int sessionType = this.sessionType;
    return RequestWorker.fetch(
        cameraId,
        context,
        unmodifiableList,
        sessionType);
  }
}
