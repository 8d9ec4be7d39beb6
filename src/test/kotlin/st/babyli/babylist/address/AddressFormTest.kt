package st.babyli.babylist.address

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import st.babyli.babylist.feature.address.AddressFormPresenter
import st.babyli.babylist.feature.address.AddressFormScreen
import st.babyli.babylist.feature.address.AddressFormScreen.Field
import st.babyli.babylist.model.Address
import st.babyli.babylist.registry.PresenterRun
import unnamed.StringResolver

/**
 * The address form (resume a paused registry, hosted event location): a submit marks blank
 * required fields and a malformed US zip, and only a clean form yields the address.
 */
@RunWith(RobolectricTestRunner::class)
class AddressFormTest {
    @Test
    fun submitMarksBadFieldsThenGivesTheAddress() = runBlocking {
        // The blank city and the four-digit zip "1234" are the two fields that fail. Address1 "PO
        // Box 12" is what makes addressIsPoBox true in the first state.
        val screen = AddressFormScreen(
            Address(address1 = "PO Box 12", city = "", state = "CA", country = "United States", zip = "1234"),
            militaryEnabled = true,
        )
        val presenter = AddressFormPresenter(screen, StringResolver(RuntimeEnvironment.getApplication()))
        val run = PresenterRun(this) { presenter.present() }
        // A predicate of true takes the first state emitted.
        val first = run.awaitState { true }
        assertTrue(first.addressIsPoBox)

        assertEquals(AddressFormScreen.Result.Error, first.onSubmit(first.fields))
        val marked = run.awaitState { it.fields[Field.City]?.error != null }
        assertNotNull(marked.fields[Field.Zip]!!.error)
        assertNull(marked.fields[Field.AddressLine2]!!.error)

        // withFieldValue gives back a map that can be written to, so zip can be replaced here with
        // a copy holding the ZIP+4 value and no error.
        val fixed = presenter.withFieldValue(Field.City, "APO")
        fixed[Field.Zip] = fixed[Field.Zip]!!.copy(value = "12345-6789", error = null)
        val result = marked.onSubmit(fixed) as AddressFormScreen.Result.Success
        assertEquals("APO", result.address.city)
        assertEquals("12345-6789", result.address.zip)
        // After the success, the test waits for a state whose cityIsMilitary is true; city is now
        // "APO", and every field in that state is unmarked.
        assertTrue(run.awaitState { it.cityIsMilitary }.fields.values.all { it.error == null })
        run.close()
    }
}
