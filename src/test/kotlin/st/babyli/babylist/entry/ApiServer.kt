package st.babyli.babylist.entry

import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.util.concurrent.TimeUnit

/** The API server stand-in on loopback, as ApiClientTest starts it. */
class ApiServer {
    private val process: Process = ProcessBuilder("python3", "stubs/api-server/server.py", "--port", "0")
        .directory(File(System.getProperty("user.dir")))
        .redirectError(ProcessBuilder.Redirect.DISCARD)
        .also { it.environment()["API_SERVER_QUIET"] = "1" }
        .start()

    val baseUrl: String = BufferedReader(InputStreamReader(process.inputStream)).readLine()
        ?.let { Regex("listening on (http://127\\.0\\.0\\.1:\\d+/)").find(it)?.groupValues?.get(1) }
        ?: error("the API server stand-in did not start")

    fun stop() {
        process.destroy()
        process.waitFor(5, TimeUnit.SECONDS)
    }
}
