package unnamed

import kotlin.coroutines.Continuation
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class TimeoutCoroutine<in U, T : U>(
    @JvmField
    val timeMillis: Long,
    uCont: Continuation<U>
) : ScopeCoroutine<T>(uCont, uCont.context), Runnable {
    /**
     * Runs when the timer fires and cancels the coroutine with a TimeoutException2. An
     * EventLoopDelay in the context supplies its own message; otherwise the message is built from
     * millis.
     */
    override fun run() {
        val delay = DelaySupport.delayOf(context)
        val eventLoopDelay: EventLoopDelay? = if (delay is EventLoopDelay) delay else null
        val millis = timeMillis
        val message: String = eventLoopDelay?.let {
            millis.toDuration(DurationUnit.MILLISECONDS)
            it.describeTimeout()
        } ?: "Timed out waiting for $millis ms"
        cancelWithCause(TimeoutException2(message, this))
    }
    /**
     * Appends timeMillis so debug names show the timeout.
     */
    override fun nameString(): String = "${super.nameString()}(timeMillis=$timeMillis)"

}
