/*
 * Runs the named-work transaction on the processor's work database, then reschedules work using
 * its configuration and schedulers.
 */
package unnamed

class WorkCleanupAction(
    private val processor: WorkCleanupProcessor,
    private val workName: String
) : () -> Unit {
    override fun invoke() {
        processor.run {
            workDatabase.runInTransaction(NamedWorkTransaction(workDatabase, workName, this))
            WorkCleanupUtils.reschedule(configuration, workDatabase, schedulers)
        }
    }
}
