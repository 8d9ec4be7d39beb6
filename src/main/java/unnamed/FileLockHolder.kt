/*
 * Takes an exclusive lock on a ".lck" file beside a given path. The no-argument constructor
 * instead fills the fields with an atomic reference and a value holder. lockFile expects the
 * String constructor: it creates parent directories, opens the file for writing and locks its
 * channel, keeping the channel open so the lock lasts. Any failure closes and clears the channel
 * and is logged, not thrown.
 */
package unnamed

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.Serializable
import java.nio.channels.FileChannel
import java.util.concurrent.atomic.AtomicReference
import timber.log.Timber

class FileLockHolder {
  @JvmField
  val path: Serializable

  @JvmField
  var channel: Any? = null

  constructor() {
    path = AtomicReference<Any?>()
    channel = ValueHolder<Any?>()
  }

  constructor(path: String) {
    this.path = "$path.lck"
  }

  @Throws(IOException::class)
  fun lockFile() {
    val assertFile = path as String
    // A second call while a channel is held does nothing.
    if (channel as FileChannel? == null) {
      try {
        val file = File(assertFile)
        val parentFile = file.parentFile
        if (parentFile != null) {
          parentFile.mkdirs()
        }
        val chan = FileOutputStream(file).channel
        channel = chan
        if (chan != null) {
          chan.lock()
        }
      } catch (t: Throwable) {
        val current = channel as FileChannel?
        current?.close()
        channel = null
        Timber.e(t, "Unable to lock file: '$assertFile'.")
        return
      }
    }
  }
}
