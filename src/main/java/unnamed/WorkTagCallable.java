/*
 * For one tag, appends all results of workDatabase.l().findAll to the caller's collected list,
 * then returns workDatabase.k().find for the same tag; the list is changed in place.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class WorkTagCallable implements Callable {
  public final WorkManagerHolder manager;
  public final ArrayList collected;
  public final String tag;

  public WorkTagCallable(WorkManagerHolder manager, ArrayList collected, String tag) {
    this.manager = manager;
    this.collected = collected;
    this.tag = tag;
  }

  @Override
  public Object call() {
    WorkDatabase workDatabase = manager.workDatabase;
    ArrayList list = workDatabase.l().findAll(tag);
    collected.addAll(list);
    return workDatabase.k().find(tag);
  }
}
