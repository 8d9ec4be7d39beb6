package unnamed

/** Builds the collector that logs each constraints update for [state]. */
fun constraintsChangedLogger(state: WorkerRuntimeState): suspend (ConstraintUpdate) -> Unit = {
    val logger = logger()
    logger.debug(WorkerManagerImpl.TAG, "Constraints changed for $state")
}
