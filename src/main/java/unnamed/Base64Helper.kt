/*
 * Converts between bytes and URL-safe Base64 without padding or line breaks, runs a suspend block
 * without dispatching and settles its outcome on a given coroutine, and reads a flag default from
 * the shared FlagRegistry.
 */
package unnamed

import android.util.Base64
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class Base64Helper : FlagSource {

    companion object {

        /**
         * A null string gives null, and malformed input makes Base64.decode throw
         * IllegalArgumentException; the flags match the encoder below, so text holds '-' and '_'
         * and has no trailing '='.
         */
        fun decodeBase64(base64String: String?): ByteArray? =

                base64String?.let { Base64.decode(it, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING) }

        fun encodeBase64(byteArray: ByteArray?): String? =

                byteArray?.let { Base64.encodeToString(it, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING) }

        /**
         * Runs function on receiver in the calling thread, with coroutine as its continuation, and
         * returns its value or COROUTINE_SUSPENDED, or else throws.
         */
        fun <T> runUndispatched(coroutine: Coroutine<T>, always: Boolean, receiver: Coroutine<*>, function: suspend Coroutine<*>.() -> T): Any? {
            val result: Any? = try {
                function.startCoroutineUninterceptedOrReturn(receiver, coroutine)
            }
            catch (ov: WrappedException) {

                // A WrappedException completes the coroutine with its inner cause, and that cause
                // is rethrown instead of the wrapper.
                val cause = ov.wrapped

                coroutine.completeWith(ContinuationState(cause, false))

                throw cause
            }
            catch (t: Throwable) {
                // Any other throwable becomes a failure state and goes through afterResume like an
                // ordinary result.
                ContinuationState(t, false)
            }

            if (result !== COROUTINE_SUSPENDED) {

                val afterResume = coroutine.afterResume(result)

                if (afterResume !== CodecUtils.PENDING) {

                    coroutine.finish()

                    when (afterResume) {

                        is ContinuationState -> {

                            // When always is false, a TimeoutException2 raised for this same
                            // coroutine is not rethrown: the block's own failure is thrown if it
                            // had one, and otherwise its result is returned; every other cause is
                            // rethrown.
                            afterResume.cause.let { cause ->

                                if (!always && (cause as? TimeoutException2)?.coroutine === coroutine) {

                                    (result as? ContinuationState)?.run {

                                        throw this.cause
                                    }

                                    return result
                                }
                                else throw cause
                            }
                        }

                        else -> return CodecUtils.unbox(afterResume)
                    }
                }
            }

            return COROUTINE_SUSPENDED
        }
    }

    /**
     * The supplier's value must be a FlagValues, or the cast throws ClassCastException.
     */
    override fun resolveDefault(): Any? = (FlagRegistry.instance.supplier.value as FlagValues).resolve()
}
