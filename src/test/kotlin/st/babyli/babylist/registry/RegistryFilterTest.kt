/*
 * Seeds a registry on the test ApiServer with three catalogue items, then drives the filter
 * screen's presenter as the app's Circuit builds it for a FragmentActivity. filteredItemText
 * counts the items that pass the selected filters: three with none chosen, none with must-have
 * chosen, and three again after clearing. The must-have selection also reaches the app's registry
 * item filter store. ApplyFilters leaves the RecordingNavigator's stack empty.
 */
package st.babyli.babylist.registry

import android.os.Looper
import androidx.compose.runtime.snapshots.Snapshot
import androidx.fragment.app.FragmentActivity
import com.slack.circuit.runtime.presenter.Presenter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import st.babyli.babylist.App
import st.babyli.babylist.feature.registry.filter.ItemSettingPreferences.ItemSettingKey
import st.babyli.babylist.feature.registry.filter.RegistryFilterScreen
import st.babyli.babylist.feature.registry.filter.RegistryFilterScreen.RegistryFilterEvent
import st.babyli.babylist.model.AddItemSource

/**
 * Registry filter: the filter screen, as the app's Circuit builds it, counts the active
 * registry's items held on the API server stand-in that pass the app's registry filters; a must-have
 * filter leaves none of the (not must-have) items, clearing all filters brings them back, and
 * applying closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
class RegistryFilterTest {
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    @Before
    fun bindRoom() = TestSession.bindRoomInvalidationService()

    @After
    fun forgetDatabase() {
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
        TestSession.forgetAppDb()
    }

    @Test
    fun theFiltersNarrowTheRegistrysItems() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "fay.filter@example.com")
        val registries = component.registryRepo.get()
        registries.createRegistry("Fay's List", "", "expecting", "2027-03-01", null, null).getOrThrow()
        registries.refreshRegistry().getOrThrow()
        val list = component.regItemListViewModel.get()
        // Loading the first page comes before the adds, which go into the loaded list.
        list.loadFirstPage()
        // Three products at quantity 1 each, the 3 items counted below.
        listOf(107, 109, 108).forEach { list.addItem(AddItemSource.WEB, null, it, 1, false, null).getOrThrow() }
        // Refreshing puts the added items into the repository the filter screen counts from.
        registries.refreshRegistry().getOrThrow()

        // The built activity is kept so it can be destroyed at the end; Circuit is built for it.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = host.get()
        val navigator = RecordingNavigator(RegistryFilterScreen())
        // Circuit hands back a presenter of unknown state type; the cast names RegistryFilterState
        // so its fields can be read.
        @Suppress("UNCHECKED_CAST")
        val presenter = App.appComponent.circuit(activity).presenter(RegistryFilterScreen(), navigator)
            as Presenter<RegistryFilterScreen.RegistryFilterState>
        val run = PresenterRun(this) { presenter.present() }
        // Waits until the count covers all three items.
        val all = run.awaitState { it.filteredItemText == "3 items" }
        // With no filter chosen, the first purchased option starts selected.
        assertTrue(all.purchasedFilters.first().isSelected)

        val mustHave = all.itemFilterOptions.first { it.filterType == ItemSettingKey.MUST_HAVE }
        // Toggles the must-have option on.
        all.onEvent(RegistryFilterEvent.ItemSettingsUpdated(mustHave))
        val narrowed = run.awaitState { it.filteredItemText == "0 items" }
        assertTrue(narrowed.itemFilterOptions.first { it.filterType == ItemSettingKey.MUST_HAVE }.isSelected)
        // The app-wide filter store sees the change: its counts add up to 1, the must-have filter
        // alone.
        assertEquals(1, component.registryItemFilters.get().filters.sumOf { it.count })

        // Clearing drops the must-have filter, so all three items count again.
        narrowed.onEvent(RegistryFilterEvent.ClearAllFilters)
        run.awaitState { it.filteredItemText == "3 items" }
        run.state.onEvent(RegistryFilterEvent.ApplyFilters)
        // Applying pops the only screen, leaving the stack empty.
        assertTrue(navigator.stack.isEmpty())
        run.close()
        host.destroy()
        list.shutdown()
        registries.shutdown()
        component.authRepository.get().logOut()
    }
}
