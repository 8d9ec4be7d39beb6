/*
 * Copies record's start into logger's start and record's end into logger's end, but only on runs
 * where completionFlag is already true.
 */
package unnamed

internal class ConditionalSyncJob(
    private val completionFlag: FlagHolder<Boolean>,
    private val logger: Sink,
    private val record: Source,
) {
    fun run() {
        if (completionFlag.enabled == true) {
            val importantRecord = record.start()
            logger.setStart(importantRecord)
            logger.setEnd(record.end())
        }
        // The flag is set after the check, so a run that finds it unset copies nothing and only
        // enables the next run.
        completionFlag.enabled = true
    }
}
