package unnamed

/**
 * Coroutine block that suspends until [host]'s job has been awaited.
 */
fun awaitHostJob(host: JobHost): suspend WorkScope.() -> Unit =
    {
        host.job.await()
    }
