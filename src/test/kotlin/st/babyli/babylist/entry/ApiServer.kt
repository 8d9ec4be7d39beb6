package st.babyli.babylist.entry

import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.util.concurrent.TimeUnit

/** The API server stand-in on loopback, as ApiClientTest starts it; its log is kept (codes it "sends"). */
class ApiServer {
    private val process: Process = ProcessBuilder("python3", "stubs/api-server/server.py", "--port", "0")
        .directory(File(System.getProperty("user.dir")))
        .also { it.environment()["API_SERVER_QUIET"] = "1" }
        .start()

    private val log = java.util.Collections.synchronizedList(mutableListOf<String>())

    init {
        // The stream closes when the server stops; that must not end the thread with an uncaught
        // exception, which the app's crash handler would turn into the end of the test process.
        Thread { runCatching { process.errorStream.bufferedReader().forEachLine { log += it } } }
            .apply { isDaemon = true }.start()
    }

    val baseUrl: String = BufferedReader(InputStreamReader(process.inputStream)).readLine()
        ?.let { Regex("listening on (http://127\\.0\\.0\\.1:\\d+/)").find(it)?.groupValues?.get(1) }
        ?: error("the API server stand-in did not start")

    /** The last one-time code the stand-in sent to [to], as a person would read it in their inbox. */
    fun lastCodeSentTo(to: String): String? = synchronized(log) {
        log.lastOrNull { "one-time code for $to:" in it }?.substringAfterLast(": ")?.trim()
    }

    fun stop() {
        process.destroy()
        process.waitFor(5, TimeUnit.SECONDS)
    }
}
