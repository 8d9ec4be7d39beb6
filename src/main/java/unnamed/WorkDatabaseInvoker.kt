/*
 * Function object that runs the stored action on the stored WorkDatabase and returns its result.
 */
package unnamed

import androidx.work.impl.WorkDatabase

private class WorkDatabaseInvoker(
    private val action: WorkDatabaseAction,
    private val database: WorkDatabase,
) : () -> Any? {
    override fun invoke(): Any? = action.invoke(database)
}
