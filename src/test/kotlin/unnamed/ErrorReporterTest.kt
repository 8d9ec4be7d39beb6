/*
 * Checks what ErrorReporter publishes for a failure: each test passes a throwable to showThrowable
 * and reads back the ErrorData emitted into a replaying shared flow. The reporter runs on the
 * lifecycle scope of an owner held in RESUMED and parses error bodies with Gson into
 * ErrorResponse. A blank title or message is expected to fall back to the generic strings, and
 * only ApiException failures are expected to carry meta.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import org.robolectric.RuntimeEnvironment
import com.google.gson.Gson
import java.io.IOException
import kotlinx.coroutines.flow.MutableSharedFlow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import retrofit2.Converter
import retrofit2.Response
import st.babyli.babylist.R
import st.babyli.babylist.api.exception.ApiException
import st.babyli.babylist.network.responses.ErrorResponse

@RunWith(RobolectricTestRunner::class)
class ErrorReporterTest {

    /**
     * A minimal owner whose state the test sets by hand, so no activity is needed.
     */
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }
    /**
     * replay = 1 keeps the last emission, so reported can read it afterwards without a collector.
     */
    private val errors = MutableSharedFlow<ErrorData>(replay = 1)
    private val strings = StringResolver(RuntimeEnvironment.getApplication())
    private val reporter: ErrorReporter

    init {
        // RESUMED is set before the scope is used; lifecycleScope is tied to this owner's
        // lifecycle.
        owner.registry.currentState = Lifecycle.State.RESUMED
        // The parser reads the whole body as a string and maps that JSON onto ErrorResponse.
        val parser = Converter<ResponseBody, ErrorResponse> { Gson().fromJson(it.string(), ErrorResponse::class.java) }
        reporter = ErrorReporter(errors, parser, strings, owner.lifecycleScope)
    }

    private fun reported(t: Throwable): ErrorData {
        reporter.showThrowable(t)
        // The report is emitted from work queued on the main looper, so the looper is idled before
        // reading.
        shadowOf(Looper.getMainLooper()).idle()
        // single() holds because JUnit makes a new instance for each test and each test reports
        // once.
        return errors.replayCache.single()
    }

    private fun apiError(code: Int, body: String) =
        ApiException(Response.error<Any>(code, body.toResponseBody("application/json".toMediaType())))

    @Test
    fun apiErrorBodyGivesTitleMessageAndTheFailedRequest() {
        val shown = reported(apiError(422, """{"title":"Not saved","message":"Name is taken"}"""))
        assertEquals("Not saved", shown.title)
        assertEquals("Name is taken", shown.message)
        assertEquals(422, shown.meta!!.httpCode)
        assertEquals("http://localhost/", shown.meta!!.url)
    }

    @Test
    fun blankTitleAndMessageFallBackToTheGenericOnes() {
        // A title of one space counts as blank, as does the empty message.
        val shown = reported(apiError(500, """{"title":" ","message":""}"""))
        assertEquals(strings.getString(R.string.error_reporter_title), shown.title)
        assertEquals(strings.getString(R.string.error_reporter_message), shown.message)
        assertEquals(500, shown.meta!!.httpCode)
    }

    @Test
    fun nonApiFailureHasNoRequestMeta() {
        val shown = reported(IOException("offline"))
        assertEquals(strings.getString(R.string.error_reporter_title), shown.title)
        assertNull(shown.meta)
    }
}
