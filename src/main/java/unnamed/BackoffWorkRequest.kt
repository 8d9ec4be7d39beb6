/*
 * Work request whose Builder returns null and logs a message instead of building when a and c.j.d
 * are both set. Otherwise it builds from b_4, c and d.
 */
package unnamed

import java.util.HashSet
import java.util.UUID

class BackoffWorkRequest(
    id: UUID,
    workSpec: WorkerRuntimeState,
    tags: HashSet<String>,
) : vzh(id, workSpec, tags) {
    /** Builder for [BackoffWorkRequest] objects.  */
    class Builder(workerClass: Class<*>) :
        vzh.a<Builder, BackoffWorkRequest>(workerClass) {

        public override fun b(): BackoffWorkRequest? {
            if (a && c.j.d) {
                Logger4.b("Cannot set backoff criteria on an idle mode job")
                return null
            }
            return BackoffWorkRequest(b_4, c, d)
        }
    }
}
