/*
 * Runs a WorkTransactionBlock for one work spec id inside a database transaction, then hands the
 * holder's processor and schedulers to WorkSchedulers.schedule.
 */
package unnamed

class ClearWorkTransaction(
    val holder: WorkManagerHost,
    val workSpecId: String
) : Function0<Unit> {

    override fun invoke() {
        val db = holder.workDatabase
        db.runInTransaction(WorkTransactionBlock(db, workSpecId, holder))
        // Called only after runInTransaction returns, so scheduling is outside the transaction
        // block.
        WorkSchedulers.schedule(holder.processor, db, holder.schedulers)
    }

}
