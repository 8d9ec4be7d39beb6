/*
 * Serializes android Log calls on one shared lock and turns a throwable into an indented block
 * appended to its message. A throwable-taking error or warn call builds that text with
 * getLogMessage, then calls the plain overload, which takes LOCK again for the Log call. The
 * companion also carries several standalone helpers that share no state with logging: a
 * flag-backed version value, a character-class lookup, a quiet close, a modifier extension,
 * packed-float math and JSON-style token names.
 */
package unnamed

import android.text.TextUtils
import android.util.Log
import androidx.compose.ui.Modifier
import java.io.Closeable
import java.io.IOException
import java.net.UnknownHostException

class Logger2 : FlagSource {

    override val currentVersion: Any?
        get() {
            // Touch the registry before reading the value.
            FlagRegistry.flags
            // The supplier's long is narrowed with toInt, so only its low 32 bits survive.
            return FlagValues.supplier.get().longValue().toInt()
        }

    companion object {
        @JvmField
        val LOCK = Any()

        @JvmStatic
        fun getLogMessage(message: String, throwable: Throwable?): String {
            // The lock is held only while the text is built and is released before the final
            // string is joined.
            val logMessage: String? = synchronized(LOCK) {
                if (throwable == null) {
                    null
                } else {
                    var cause: Throwable? = throwable
                    var noNetwork = false
                    // Walks the whole cause chain, so an UnknownHostException nested at any depth
                    // replaces the full trace with a short note.
                    while (cause != null) {
                        if (cause is UnknownHostException) {
                            noNetwork = true
                            break
                        }
                        cause = cause.cause
                    }
                    if (noNetwork) {
                        "UnknownHostException (no network)"
                    } else {
                        Log.getStackTraceString(throwable).trim().replace("\t", "    ")
                    }
                }
            }
            // A null throwable yields a null logMessage, which isEmpty treats as empty, so the
            // message is returned unchanged.
            if (TextUtils.isEmpty(logMessage)) return message
            // Each trace line is indented by two spaces, so message "x" with trace "A\nB" becomes
            // "x\n  A\n  B\n".
            return message + "\n  " + logMessage!!.replace("\n", "\n  ") + "\n"
        }

        @JvmStatic
        fun lookupCharClass(c: Char): Byte {
            // Only characters below '~' index the table, and '~' itself or any higher character
            // returns 0.
            return if (c < '~') charClassTable[c.code] else 0
        }

        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            if (closeable == null) {
                return
            }
            // Only IOException is swallowed, so any other exception from close still propagates.
            try {
                closeable.close()
            } catch (unused: IOException) {
            }
        }

        @JvmStatic
        fun debug(tag: String, message: String) {
            synchronized(LOCK) { Log.d(tag, message) }
        }

        @JvmStatic
        fun error(tag: String, message: String) {
            synchronized(LOCK) { Log.e(tag, message) }
        }

        @JvmStatic
        fun error(tag: String, message: String, throwable: Throwable?) {
            error(tag, getLogMessage(message, throwable))
        }

        @JvmStatic
        fun info(tag: String, message: String) {
            synchronized(LOCK) { Log.i(tag, message) }
        }

        @JvmStatic
        fun withCallback(modifier: Modifier, block: (Any?) -> Unit): Modifier {
            return modifier.then(CallbackElement(block))
        }

        /** Multiplies two packed float pairs component by component. */
        @JvmStatic
        fun multiplyPacked(first: Long, second: Long): Long {
            // Each Long holds two floats, with x in the upper 32 bits and y in the lower 32 bits,
            // and each half is multiplied with its own counterpart.
            val firstX = Float.fromBits((first shr 32).toInt())
            val x = Float.fromBits((second shr 32).toInt()) * firstX
            val firstY = Float.fromBits((first and 0xffffffffL).toInt())
            val y = Float.fromBits((second and 0xffffffffL).toInt()) * firstY
            val xBits = x.toRawBits().toLong()
            // Masking y's bits keeps a negative y from sign-extending over the x half.
            return (y.toRawBits().toLong() and 0xffffffffL) or (xBits shl 32)
        }

        @JvmStatic
        fun tokenName(identifier: Byte): String = when (identifier) {
            1.toByte() -> "quotation mark '\"'"
            2.toByte() -> "string escape sequence '\\'"
            4.toByte() -> "comma ','"
            5.toByte() -> "colon ':'"
            6.toByte() -> "start of the object '{'"
            7.toByte() -> "end of the object '}'"
            8.toByte() -> "start of the array '['"
            9.toByte() -> "end of the array ']'"
            10.toByte() -> "end of the input"
            127.toByte() -> "invalid token"
            else -> "valid token"
        }

        @JvmStatic
        fun warn(tag: String, message: String) {
            synchronized(LOCK) { Log.w(tag, message) }
        }

        @JvmStatic
        fun warn(tag: String, message: String, exception: Exception?) {
            warn(tag, getLogMessage(message, exception))
        }
    }
}
