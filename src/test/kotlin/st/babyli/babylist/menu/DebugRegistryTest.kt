/*
 * Checks the registry section of the debug menu against a running API server. A signed-up user
 * with one registry drives a DebugRegistryPresenter through PresenterRun, which sends role toggle
 * events and waits for states that match. The server is started once for the class and stopped
 * after it. Each test binds Room's invalidation service first and forgets the app database at the
 * end. The presenter and its RegistryRoleStore share one role repository, so the override that the
 * toggles set is read back from roles.roleOverride.
 */
package st.babyli.babylist.menu

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import st.babyli.babylist.feature.menu.child.debug.registry.DebugRegistryPresenter
import st.babyli.babylist.feature.menu.child.debug.registry.DebugRegistryScreen.DebugRegistryEvent
import st.babyli.babylist.model.registry.Role
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.TestSession
import unnamed.RegistryRoleStore
import unnamed.StringResolver

/**
 * The debug menu's registry section, built from the app's component as the activity component
 * builds it: one role override at most, which the toggles set, replace and clear.
 */
@RunWith(RobolectricTestRunner::class)
class DebugRegistryTest {
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    @Before
    fun bindRoom() = TestSession.bindRoomInvalidationService()

    @After
    fun forgetDatabase() = TestSession.forgetAppDb()

    @Test
    fun roleTogglesSetReplaceAndClearTheOneOverride() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "rhea.roles@example.com")
        val registries = component.registryRepo.get()
        // The registry must exist before the presenter runs; getOrThrow fails the test at once if
        // the API call fails.
        registries.createRegistry("Rhea's List", "", "expecting", "2027-03-01", null, null).getOrThrow()
        val roles = component.roleRepository.get()
        val presenter = DebugRegistryPresenter(
            roles, StringResolver(RuntimeEnvironment.getApplication()),
            RegistryRoleStore(roles, registries, component.userV3Repository.get()), component.memoryPreferences.get(),
        )
        val run = PresenterRun(this) { presenter.present() }
        // The first state waited for has no override; the partner toggle changes this starting
        // point.
        val own = run.awaitState { !it.isRoleOverridden }

        own.eventSink(DebugRegistryEvent.OnOverridePartnerToggled)
        val partner = run.awaitState { it.isOverridePartner }
        assertTrue(partner.isRoleOverridden)
        // The state and the repository agree, so the toggle writes through to the shared role
        // repository.
        assertEquals(Role.Partner, roles.roleOverride.value)

        // Another role's toggle replaces the override; the active role's toggle clears it.
        partner.eventSink(DebugRegistryEvent.OnOverrideCollaboratorToggled)
        val collaborator = run.awaitState { it.isOverrideCollaborator }
        assertFalse(collaborator.isOverridePartner)
        // Toggling the role that is already active takes the override away rather than setting it
        // again.
        collaborator.eventSink(DebugRegistryEvent.OnOverrideCollaboratorToggled)
        val cleared = run.awaitState { !it.isRoleOverridden }
        assertFalse(cleared.isOverrideCollaborator)
        assertNull(roles.roleOverride.value)
        // The run is closed before the repository it reads from is shut down.
        run.close()
        registries.shutdown()
    }
}
