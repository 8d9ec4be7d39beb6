package st.babyli.babylist.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import st.babyli.babylist.model.DataResult
import st.babyli.babylist.model.registry.Registry
import st.babyli.babylist.model.registry.RegistryChangedData
import st.babyli.babylist.model.registry.toRegistryChangedFlow

/**
 * The registry change events the registry list and the feature flags follow: the first registry
 * is Initialized, another id is Switched, a changed title on the same id is PropertyUpdated, an
 * unchanged reload gives no new event, and a failure before any registry is Initialized(null).
 */
class RegistryChangedFlowTest {

    @Test
    fun registryResultsBecomeInitializedSwitchedAndPropertyUpdated() = runBlocking {
        val results = MutableStateFlow<DataResult<Registry>>(DataResult.Inactive)
        val events = mutableListOf<RegistryChangedData>()
        val job = launch(Dispatchers.Unconfined) { results.toRegistryChangedFlow().toList(events) }

        val first = Registry(id = 1, title = "Ada's")
        results.value = DataResult.Success(first)
        results.value = DataResult.Loading(first)
        results.value = DataResult.Success(first.copy(title = "Ada's list"))
        results.value = DataResult.Success(first.copy(title = "Ada's list", note = "only the note"))
        results.value = DataResult.Success(Registry(id = 2, title = "Birthday"))
        job.cancel()

        val info = { id: Int, title: String -> RegistryChangedData.RegistryInfo(id = id, title = title) }
        assertEquals(
            listOf(
                // The starting event, then the idle result the stream starts from.
                RegistryChangedData.Inactive,
                RegistryChangedData.Inactive,
                RegistryChangedData.Initialized(info(1, "Ada's")),
                RegistryChangedData.Initialized(info(1, "Ada's")),
                RegistryChangedData.PropertyUpdated(info(1, "Ada's"), info(1, "Ada's list")),
                RegistryChangedData.PropertyUpdated(info(1, "Ada's"), info(1, "Ada's list")),
                RegistryChangedData.Switched(info(1, "Ada's list"), info(2, "Birthday")),
            ),
            events,
        )
        // An unchanged reload hands back the previous event object itself.
        assertSame(events[4], events[5])
    }

    @Test
    fun aFailureBeforeAnyRegistryIsInitializedWithoutOne() = runBlocking {
        val results = MutableStateFlow<DataResult<Registry>>(DataResult.Inactive)
        val events = mutableListOf<RegistryChangedData>()
        val job = launch(Dispatchers.Unconfined) { results.toRegistryChangedFlow().toList(events) }
        results.value = DataResult.Failure(IllegalStateException("offline"))
        results.value = DataResult.Success(Registry(id = 3, title = "Later"))
        job.cancel()
        assertEquals(
            listOf(
                RegistryChangedData.Inactive,
                RegistryChangedData.Inactive,
                RegistryChangedData.Initialized(null),
                RegistryChangedData.Switched(null, RegistryChangedData.RegistryInfo(id = 3, title = "Later")),
            ),
            events,
        )
    }
}
