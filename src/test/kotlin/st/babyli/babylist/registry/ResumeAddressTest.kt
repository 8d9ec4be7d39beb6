/*
 * Drives the resume-address presenter against a local ApiServer that the whole class shares. The
 * test signs up, creates a registry and stores a first address through AddressCorrector, then runs
 * the presenter in a PresenterRun and hands it form edits and a save event. The RecordingNavigator
 * starts on the journey screen with the address screen pushed on top, so the test can check that
 * saving leaves only the journey screen and records RegistryResumedResult. Before each test the
 * Room invalidation service is bound, and after it pending Compose snapshot changes are applied
 * and the main looper drained before the app database is forgotten.
 */
package st.babyli.babylist.registry

import android.os.Looper
import androidx.compose.runtime.snapshots.Snapshot
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.feature.address.AddressFormPresenter
import st.babyli.babylist.feature.address.AddressFormScreen.Field
import st.babyli.babylist.feature.registry.pauseresume.resume.address.ResumeAddressPresenter
import st.babyli.babylist.feature.registry.pauseresume.resume.address.ResumeAddressScreen
import st.babyli.babylist.feature.registry.pauseresume.resume.journey.ResumeJourneyScreen
import st.babyli.babylist.model.Address
import unnamed.AddressCorrector
import unnamed.AddressService
import unnamed.AnalyticsEvents.EventLocation
import unnamed.ErrorData
import unnamed.RegistryResumedResult
import unnamed.ResultChannel
import unnamed.StringResolver

/**
 * Resume the registry: the journey's address step, built as the activity component builds
 * it, saves the edited address as the registry's on the API server stand-in (keeping the
 * recipient's name) and ends the journey.
 */
@RunWith(RobolectricTestRunner::class)
class ResumeAddressTest {
    companion object {
        private lateinit var server: ApiServer

        /**
         * One server serves every test in the class and is stopped once, after the last test.
         */
        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    @Before
    fun bindRoom() = TestSession.bindRoomInvalidationService()

    @After
    fun forgetDatabase() {
        // Pending snapshot writes are applied and the main looper drained first, so work the
        // presenter queued runs before the database it reads is dropped.
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
        TestSession.forgetAppDb()
    }

    @Test
    fun savingTheEditedAddressEndsTheJourney() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "rue.address@example.com")
        val registries = component.registryRepo.get()
        registries.createRegistry("Rue's registry", null, "expecting", "2027-03-01", null, null).getOrThrow()
        val client = component.apiClient.get()
        // The corrector is built from the component's API client and the same registry repository
        // that the presenter is given.
        val addresses = AddressCorrector(client.create(AddressService::class.java), registries, client)
        val home = Address(address1 = "1 Main St", city = "Springfield", country = "US", name = "Rue R", state = "IL", zip = "62701")
        // Gives the registry an address before the presenter starts, so the form has values to
        // load; getOrThrow fails the test if the save is rejected.
        addresses.correctAddress(home, false, true).getOrThrow()
        // With replay = 1 the last reported error is kept, so an empty replayCache at the end
        // shows that no error was reported.
        val errors = MutableSharedFlow<ErrorData>(replay = 1)
        val navigator = RecordingNavigator(ResumeJourneyScreen(EventLocation.NONE))
        // The stack is now journey then address; the assertion below expects saving to leave only
        // the journey screen.
        navigator.goTo(ResumeAddressScreen)
        val strings = StringResolver(RuntimeEnvironment.getApplication())
        val presenter = ResumeAddressPresenter(
            navigator, addresses, TestSession.errorReporter(errors), ResultChannel(), registries,
            { AddressFormPresenter(it, strings) },
        )
        val run = PresenterRun(this) { presenter.present() }

        // The form starts from the registry's address; the Ui hands its edits in through onSubmit.
        val form = run.awaitState { it.addressFormState.fields[Field.City]?.value == "Springfield" }.addressFormState
        // Submits a copy of the loaded fields with only City and Zip replaced, so the name field
        // goes back as loaded, and the final check expects it kept.
        form.onSubmit(form.fields.toMutableMap().apply {
            put(Field.City, getValue(Field.City).copy(value = "Chicago"))
            put(Field.Zip, getValue(Field.Zip).copy(value = "60601"))
        })
        run.state.eventSink(ResumeAddressScreen.Event.SaveAddress)
        // The wait ends on what the navigator recorded rather than on presenter state, because the
        // save finishes by navigating with its result.
        run.awaitState { RegistryResumedResult in navigator.results }
        assertEquals(listOf(ResumeJourneyScreen(EventLocation.NONE)), navigator.stack.toList())
        // The save refreshed the registry from the stand-in.
        val held = registries.getRegistry2()!!.address
        assertEquals(listOf("Chicago", "60601", "Rue R"), listOf(held.city, held.zip, held.name))
        assertTrue(errors.replayCache.isEmpty())
        // Teardown goes in order: the presenter run, then the repository, then the session's log
        // out.
        run.close()
        registries.shutdown()
        component.authRepository.get().logOut()
    }
}
