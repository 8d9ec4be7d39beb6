package util

import st.babyli.babylist.data.ErrorHandler

/** How long a product page may take to hand back its details before the add is given up. */
object ScrapeTimeout {
    private const val TIMEOUT_MS = 12_000L
    private const val TICK_MS = 1_000L

    interface TimeoutListener {
        fun onTimedOut()
    }

    /** A page whose details never came back (logged as a non-fatal). */
    class UrlEvent(url: String?) : Exception(url)

    /**
     * Counts down from start(); the listener hears of it when the time runs out. Idle until
     * started, and again once cancelled or run out.
     */
    class Timer(url: String, listener: TimeoutListener) {
        private var running = false

        private val timer = ErrorHandler.TimeoutError(
            TIMEOUT_MS,
            TICK_MS,
            url,
            object : ErrorHandler.TimeoutErrorHandler {
                override fun onFinish() {
                    running = false
                    listener.onTimedOut()
                }
            },
        )

        val isIdle: Boolean
            get() = !running

        fun start() {
            running = true
            timer.start()
        }

        fun cancel() {
            running = false
            timer.cancel()
        }
    }
}
