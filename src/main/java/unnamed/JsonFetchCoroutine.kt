/*
 * Performs one HTTPS GET on the source URL and reports the outcome through callbacks instead of a
 * return value. A 200 response body is read in full, parsed as a JSON object and passed to
 * onSuccess. Any other status, or any exception thrown while connecting, reading or parsing, goes
 * to onError as a message.
 */
package unnamed

import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import javax.net.ssl.HttpsURLConnection
import org.json.JSONObject
import retrofit2.http.GET

class JsonFetchCoroutine(
    private val source: RemoteJsonSource,
    private val headers: Map<String, String>,
    private val onSuccess: suspend (JSONObject) -> Unit,
    private val onError: suspend (String) -> Unit,
) {
    // One shot get
    suspend fun fetch() = try {
        (source.url.openConnection() as HttpsURLConnection).let { connection ->
            connection.requestMethod = "GET"
            connection.setRequestProperty("Accept", "application/json")
            // Caller headers are set after Accept, so a caller-supplied Accept header replaces the
            // default.
            headers.forEach { connection.setRequestProperty(it.key, it.value) }

            when (val responseCode = connection.responseCode) {
                HttpURLConnection.HTTP_OK -> {
                    val inputStream = connection.inputStream
                    val reader = BufferedReader(InputStreamReader(inputStream))
                    val response = StringBuilder()

                    try {
                        reader.lineSequence().forEach { line ->
                            response.append(line)
                        }
                    } finally {
                        reader.close()
                        inputStream.close()
                    }

                    onSuccess(JSONObject(response.toString()))
                }
                else -> onError(("Bad response code: $responseCode"))
            }
        }
    } catch (e: Exception) {
        // Uses toString when the exception has no message, so onError gets text. Exceptions thrown
        // by onSuccess also end up here.
        onError(e.message ?: e.toString())
    }
}
