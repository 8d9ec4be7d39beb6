package unnamed

import java.util.concurrent.locks.ReentrantLock

/**
 * A lock that is scoped to a named resource, so that it will gate access to all [NamedLock]
 * instances that share the same [lockName].
 */
class NamedLock(lockName: String, useFileLock: Boolean) {

  class LockRegistry

  /** Obtain a lock under [lockName]. */
  val lock: ReentrantLock

  init {
    // Every instance with the same name shares one ReentrantLock, and the registry monitor keeps
    // the lookup and insert atomic across threads.
    lock =
      synchronized(LOCK_REGISTRY_MONITOR) {
        LOCKS.getOrPut(lockName) { ReentrantLock() }
      }
  }

  val debugLogger = if (useFileLock) FileLockHolder(lockName) else null

  companion object {
    val LOCK_REGISTRY_MONITOR = LockRegistry()
    val LOCKS = mutableMapOf<String, ReentrantLock>()
  }
}
