/*
 * Runs the item details text fields presenter against the shared ApiServer three times. The first
 * run uses an item saved with a note, the second a new cash fund, and the third the same item seen
 * from the checklist category. Each presenter comes from the private presenter helper, which wires
 * up the registry repository, a TransferredCyoaCheck and the adventure eligibility from the app
 * component. The item list is loaded and handed to the registry repository before any presenter
 * runs. Each PresenterRun is closed before the next one starts.
 */
package st.babyli.babylist.itemdetails

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import st.babyli.babylist.R
import st.babyli.babylist.api.request.AddRegItemRequest
import st.babyli.babylist.feature.registry.regitemdetails.textfields.ItemDetailsTextFieldsPresenter
import st.babyli.babylist.feature.registry.regitemdetails.textfields.ItemDetailsTextFieldsScreen
import st.babyli.babylist.registry.ApiServer
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.TestSession
import unnamed.AnalyticsEvents.EventLocation
import unnamed.AppComponent
import unnamed.RegItemOptionsLoader
import unnamed.TransferredCyoaCheck

/**
 * Item details, note: an item's saved note shows in its details and an edit is an unsaved
 * change; a new cash fund gets the cash fund hint, and from a checklist category the note is hidden.
 */
@RunWith(RobolectricTestRunner::class)
class ItemDetailsTextFieldsTest {
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic fun start() { server = ApiServer() }

        @AfterClass @JvmStatic fun stop() { server.stop() }
    }

    @Before
    fun bindRoom() = TestSession.bindRoomInvalidationService()

    @After
    fun forgetDatabase() = TestSession.forgetAppDb()

    /** The presenter as the activity component builds it (ItemDetailsTextFieldsPresenterFactoryImpl). */
    private fun presenter(component: AppComponent, screen: ItemDetailsTextFieldsScreen): ItemDetailsTextFieldsPresenter {
        // One eligibility instance goes to the options loader, the check and the presenter, so all
        // three read the same eligibility.
        val eligibility = component.adventureEligibility.get()
        return ItemDetailsTextFieldsPresenter(screen, component.registryRepo.get(),
            TransferredCyoaCheck(component.regItemListViewModel.get(), RegItemOptionsLoader(component.homeItemsLoader.get(), eligibility), eligibility),
            eligibility)
    }

    @Test
    fun theSavedNoteShowsAndAnEditIsUnsaved() = runBlocking {
        val component = TestSession.signUp(server.baseUrl, "nora.note@example.com")
        val registries = component.registryRepo.get()
        val registry = registries.awaitRegistryLoad().getOrThrow()
        val list = component.regItemListViewModel.get()
        val item = list.regItemApi.addRegItem(registry.id, AddRegItemRequest.RegItemData(title = "Onesies", note = "Size 0-3m"))
            .getOrThrow().regItem!!
        list.loadFirstPage()
        registries.updateItems(list.getItems()!!)

        // An existing item that is not a cash fund, opened from the registry.
        val details = presenter(component, ItemDetailsTextFieldsScreen(item.id, false, EventLocation.REGISTRY))
        val run = PresenterRun(this) { details.present() }
        // Waits for the stored note; an unchanged note is not an unsaved change, and the gift edit
        // hint is used.
        val shown = run.awaitState { it.note == "Size 0-3m" }
        assertFalse(shown.hasUnsavedChanges)
        assertTrue(shown.showNoteField)
        assertFalse(shown.showExternalRegistryUrlField)
        assertEquals(R.string.hint_registry_item_details_gift_edit, shown.placeHolderRes)
        shown.eventSink(ItemDetailsTextFieldsScreen.Event.NoteUpdated("Size 3-6m"))
        // An edited note makes the state report unsaved changes.
        assertTrue(run.awaitState { it.note == "Size 3-6m" }.hasUnsavedChanges)
        run.close()

        // A null id together with true gives a new cash fund, which shows the cash fund hint.
        val newCashFund = presenter(component, ItemDetailsTextFieldsScreen(null, true, EventLocation.REGISTRY))
        val cashFund = PresenterRun(this) { newCashFund.present() }
        // awaitState { true } takes the first state emitted.
        assertEquals(R.string.hint_registry_item_details_cash_fund, cashFund.awaitState { true }.placeHolderRes)
        cashFund.close()
        // The same saved item, seen from the checklist category, still loads its note but hides
        // the note field.
        val checklistDetails = presenter(component, ItemDetailsTextFieldsScreen(item.id, false, EventLocation.CHECKLIST_CATEGORY))
        val fromChecklist = PresenterRun(this) { checklistDetails.present() }
        assertFalse(fromChecklist.awaitState { it.note == "Size 0-3m" }.showNoteField)
        fromChecklist.close()
        list.shutdown()
        registries.shutdown()
        component.authRepository.get().logOut()
    }
}
