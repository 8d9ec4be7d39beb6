package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A convenience wrapper for a list of in-memory {@link RolloutAssignment}s and synchronous
 * operations.
 *
 * <p>This class is thread-safe, similar to {@link java.util.Collections#synchronizedList}.
 */
public final class RolloutAssignmentStore {
  public final int maxEntries;
  public final ArrayList<RolloutAssignment> assignments;

  public RolloutAssignmentStore() {
    this.maxEntries = 128;
    this.assignments = new ArrayList<>();
  }

  /** Returns the internal rollout assignments list as an immutable list. */
  public final synchronized List<RolloutAssignment> getAssignments() {
    return Collections.unmodifiableList(new ArrayList<>(assignments));
  }

  /** Clears the current list and adds the given assignments, at most {@code maxEntries} of them. */
  public final synchronized boolean replaceAssignments(List<RolloutAssignment> newAssignments) {
    assignments.clear();
    if (newAssignments.size() > maxEntries) {
      Log.w(
          "FirebaseCrashlytics",
          "Ignored 0 entries when adding rollout assignments. Maximum allowable: " + maxEntries,
          null);
      newAssignments = newAssignments.subList(0, maxEntries);
    }
    return assignments.addAll(newAssignments);
  }
}
