/*
 * A logging facade in which the shared Forest forwards each call to every tree in treeArray, and
 * each Tree formats the message and hands it to its own log. Tree.prepareLog is the common path:
 * it consumes a one-time tag, turns any throwable into a stack trace, applies String.format
 * arguments and calls the abstract log. A tag set through Forest.setTag is stored per thread in
 * each tree and cleared by that tree's next logging call on the same thread.
 */
package unnamed

import android.util.Log
import java.io.PrintWriter
import java.io.StringWriter

object Logger5 {
    val forest: Forest = Forest()

    val trees: MutableList<Tree> = mutableListOf()

    /**
     * Volatile so a newly assigned array is seen on all threads. Each Forest loop reads the array
     * once, so one call walks a single snapshot.
     */
    @Volatile
    var treeArray: Array<Tree> = emptyArray()

    abstract class Tree {
        // Per thread, so a tag set on one thread is never applied to logging from another.
        val explicitTag: ThreadLocal<String> = ThreadLocal()

        open fun debug(message: String, vararg args: Any?) {
            prepareLog(Log.DEBUG, null, message, *args)
        }

        open fun debugException(t: Exception) {
            prepareLog(Log.DEBUG, t, null)
        }

        open fun error(message: String, vararg args: Any?) {
            prepareLog(Log.ERROR, null, message, *args)
        }

        open fun errorThrowable(t: Throwable) {
            prepareLog(Log.ERROR, t, null)
        }

        open fun errorWithMessage(t: Throwable, message: String, vararg args: Any?) {
            prepareLog(Log.ERROR, t, message, *args)
        }

        open fun info(message: String, vararg args: Any?) {
            prepareLog(Log.INFO, null, message, *args)
        }

        open fun infoThrowable(t: Throwable) {
            prepareLog(Log.INFO, t, null)
        }

        open fun verbose(message: String, vararg args: Any?) {
            prepareLog(Log.VERBOSE, null, message, *args)
        }

        open fun warning(message: String, vararg args: Any?) {
            prepareLog(Log.WARN, null, message, *args)
        }

        open fun warningException(t: Exception) {
            prepareLog(Log.WARN, t, null)
        }

        open fun warningWithCause(t: LoggedException, message: String, vararg args: Any?) {
            prepareLog(Log.WARN, t, message, *args)
        }

        fun prepareLog(priority: Int, t: Throwable?, message: String?, vararg args: Any?) {
            // Consume tag if it has been set.
            val tag = explicitTag.get()
            // Removing the tag limits it to one call; later calls on this thread get a null tag
            // until setTag runs again.
            if (tag != null) {
                explicitTag.remove()
            }

            fun toString(it: Throwable): String {
                val stringWriter = StringWriter(256)
                val writer = PrintWriter(stringWriter, false)
                it.printStackTrace(writer)
                writer.flush()
                return stringWriter.toString()
            }
            fun appendToLog(header: String, e: Throwable): String {
                return "${header}\n${toString(e)}"
            }

            // With no message text, only the stack trace is logged. With text and a throwable, the
            // trace follows a newline, e.g. "Failed" plus an exception gives "Failed\n" and then
            // the printStackTrace output.
            val logMessage = if (message == null || message.isEmpty()) {
                if (t == null) {
                    return // Swallow message if it's null and there's no throwable.
                }
                toString(t)

            } else {
                var formatted: String = message
                // Formatting only when args are given lets a message containing a literal % pass
                // through untouched.
                if (args.isNotEmpty()) {
                    formatted = String.format(message, *args)
                }
                if (t == null) {
                    formatted
                } else {
                    appendToLog(formatted, t)
                }
            }

            log(tag, priority, logMessage, t)
        }

        abstract fun log(tag: String?, priority: Int, message: String, t: Throwable?)
    }

    /**
     * Forwards each call unchanged to every planted tree, so each tree runs its own prepareLog
     * with its own tag.
     */
    class Forest : Tree() {
        override fun debug(message: String, vararg args: Any?) {
            for (tree in treeArray) {
                tree.debug(message, *args)
            }
        }

        override fun debugException(t: Exception) {
            for (tree in treeArray) {
                tree.debugException(t)
            }
        }

        override fun error(message: String, vararg args: Any?) {
            for (tree in treeArray) {
                tree.error(message, *args)
            }
        }

        override fun errorThrowable(t: Throwable) {
            for (tree in treeArray) {
                tree.errorThrowable(t)
            }
        }

        override fun errorWithMessage(t: Throwable, message: String, vararg args: Any?) {
            for (tree in treeArray) {
                tree.errorWithMessage(t, message, *args)
            }
        }

        override fun info(message: String, vararg args: Any?) {
            for (tree in treeArray) {
                tree.info(message, *args)
            }
        }

        override fun infoThrowable(t: Throwable) {
            for (tree in treeArray) {
                tree.infoThrowable(t)
            }
        }

        override fun verbose(message: String, vararg args: Any?) {
            for (tree in treeArray) {
                tree.verbose(message, *args)
            }
        }

        override fun warning(message: String, vararg args: Any?) {
            for (tree in treeArray) {
                tree.warning(message, *args)
            }
        }

        override fun warningException(t: Exception) {
            for (tree in treeArray) {
                tree.warningException(t)
            }
        }

        override fun warningWithCause(t: LoggedException, message: String, vararg args: Any?) {
            for (tree in treeArray) {
                tree.warningWithCause(t, message, *args)
            }
        }

        /**
         * The overridden methods forward instead of reaching here; calling prepareLog on the
         * Forest itself with a message or throwable would end in this throw.
         */
        public override fun log(tag: String?, priority: Int, message: String, t: Throwable?) {
            throw AssertionError()
        }

        /**
         * Set a one-time tag for use on the next logging call.
         */
        fun setTag(tag: String) {
            // The tag goes only to the trees present now, and only on the calling thread.
            for (tree in treeArray) {
                tree.explicitTag.set(tag)
            }
        }

    }
}
