/*
 * Continuation step over a finished Task: maps it to a new result and may throw I/O, interruption,
 * execution, JSON or status errors.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;

public interface TaskContinuation<TResult, TContinuationResult> {
  TContinuationResult then(Task<TResult> task) throws IOException, InterruptedException, ExecutionException, JSONException, StatusException;
}
