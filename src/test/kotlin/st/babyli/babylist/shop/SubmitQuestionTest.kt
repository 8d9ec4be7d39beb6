/*
 * Drives the question sheet's presenter through PresenterRun against the shared ApiServer, using
 * the API client of a freshly signed-up session. Each test builds a screen, a RecordingNavigator
 * started on that same screen, and a presenter from them. It waits for states with awaitState,
 * sends events through the state's eventSink and closes the run at the end. The navigator's stack
 * shows whether the sheet closed, and a direct GET of product 101's questions shows what the
 * server actually stored. The Room invalidation service is bound before each test; afterwards the
 * app database and the process-wide tracker are reset.
 */
package st.babyli.babylist.shop

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import st.babyli.babylist.feature.shop.productdetails.questions.SubmitQuestionBottomSheetPresenter
import st.babyli.babylist.feature.shop.productdetails.questions.SubmitQuestionBottomSheetScreen
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.RecordingNavigator
import st.babyli.babylist.registry.TestSession
import st.babyli.babylist.utility.EventTracker
import unnamed.ProductQuestionsApi
import unnamed.QuestionsRepository
import unnamed.StringResolver

/**
 * Shop, product questions: the question sheet ends the asked text with a question mark,
 * sends it for the product and closes; a question under 15 characters is not sent; a question the
 * server refuses keeps the sheet open with the server's message.
 */
@RunWith(RobolectricTestRunner::class)
class SubmitQuestionTest {
    /**
     * One server serves every test in the class: it is started once before the first test and
     * stopped after the last.
     */
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    @Before
    fun bindRoom() = TestSession.bindRoomInvalidationService()

    @After
    fun forgetDatabase() {
        TestSession.forgetAppDb()
        // The app keeps one tracker for the process; the next test's application needs its own.
        EventTracker.instance = null
    }

    /**
     * Builds a presenter with a StringResolver on the Robolectric application, the process's
     * tracker, a QuestionsRepository over the given api, and an error reporter on a fresh flow;
     * callers pass the same screen to both the navigator and the presenter, so popping the sheet
     * empties the stack.
     */
    private fun presenter(screen: SubmitQuestionBottomSheetScreen, navigator: RecordingNavigator, api: ProductQuestionsApi) =
        SubmitQuestionBottomSheetPresenter(
            navigator, screen, StringResolver(RuntimeEnvironment.getApplication()), EventTracker.Provider2.getInstance(),
            QuestionsRepository(api), TestSession.errorReporter(MutableSharedFlow()),
        )

    @Test
    fun aQuestionIsSentForTheProductAndTheSheetCloses() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "quinn.questions@example.com", firstName = "Quinn")
        val client = component.apiClient.get()
        // The text has surrounding spaces and no question mark; the first state already holds it
        // trimmed and ending in "?", as the next assertion checks.
        val screen = SubmitQuestionBottomSheetScreen("  Does the canopy come off ", 101)
        val navigator = RecordingNavigator(screen)
        val run = PresenterRun(this) { presenter(screen, navigator, client.create(ProductQuestionsApi::class.java)).present() }

        // A predicate of true takes the first state the presenter emits.
        val state = run.awaitState { true }
        assertEquals("Does the canopy come off?", state.questionText)
        state.eventSink(SubmitQuestionBottomSheetScreen.Event.Submit)
        // The only screen on the stack is the sheet, so an empty stack means the submit succeeded
        // and the sheet closed.
        run.awaitState { navigator.stack.isEmpty() }

        // Reads the product's questions straight from the server through the signed-in client's
        // OkHttp, independent of any presenter state.
        val listed = client.okHttpClient.newCall(Request.Builder().url(client.buildUrl("api/v2/products/101/questions")).build())
            .execute().use { it.body!!.string() }
        // Both spellings are accepted because the JSON may or may not put a space after the colon.
        assertTrue(listed, listed.contains("\"text\": \"Does the canopy come off?\"") || listed.contains("\"text\":\"Does the canopy come off?\""))
        // The first name given at sign-up appears in the listing alongside the question.
        assertTrue(listed, listed.contains("Quinn"))
        run.close()
    }

    @Test
    fun aRefusedQuestionKeepsTheSheetOpenWithTheServersMessage() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "rory.questions@example.com")
        // No product has this id on the server.
        val screen = SubmitQuestionBottomSheetScreen("Is it washable?", 999_999)
        val navigator = RecordingNavigator(screen)
        val run = PresenterRun(this) { presenter(screen, navigator, component.apiClient.get().create(ProductQuestionsApi::class.java)).present() }

        run.awaitState { true }.eventSink(SubmitQuestionBottomSheetScreen.Event.Submit)
        // Requiring isLoading to be false skips any state that still shows a request in flight.
        val refused = run.awaitState { it.errorMessage != null && !it.isLoading }

        assertNotNull(refused.errorMessage)
        // Only the original screen remains, so the sheet stayed open.
        assertEquals(listOf(screen), navigator.stack.toList())
        run.close()
    }

    @Test
    fun aQuestionUnderFifteenCharactersIsNotSentAndAnEditClearsWhy() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "shay.questions@example.com")
        val client = component.apiClient.get()
        // Trimmed and given a question mark, this text comes to 13 characters, two short of the
        // 15-character minimum.
        val screen = SubmitQuestionBottomSheetScreen("  Does it fold ", 101)
        val navigator = RecordingNavigator(screen)
        val run = PresenterRun(this) { presenter(screen, navigator, client.create(ProductQuestionsApi::class.java)).present() }

        // "Does it fold?" is 13 characters.
        run.awaitState { true }.eventSink(SubmitQuestionBottomSheetScreen.Event.Submit)
        val refused = run.awaitState { it.errorMessage != null }
        assertEquals("Your question must be at least 15 characters.", refused.errorMessage)
        // Loading stays false, so the presenter refused the text itself without starting a
        // request.
        assertEquals(false, refused.isLoading)
        assertEquals(listOf(screen), navigator.stack.toList())
        // The server's listing confirms the short question never reached it.
        val listed = client.okHttpClient.newCall(Request.Builder().url(client.buildUrl("api/v2/products/101/questions")).build())
            .execute().use { it.body!!.string() }
        assertTrue(listed, !listed.contains("Does it fold?"))

        // Editing the text produces a state with the new text and the error cleared.
        refused.eventSink(SubmitQuestionBottomSheetScreen.Event.QuestionChanged("Does it fold flat?"))
        assertEquals(null, run.awaitState { it.questionText == "Does it fold flat?" }.errorMessage)
        run.close()
    }
}
