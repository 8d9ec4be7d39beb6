package unnamed

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import st.babyli.babylist.api.request.CreateBirthAnnouncementRequest
import st.babyli.babylist.model.DataResult
import st.babyli.babylist.model.birthannouncement.DigitalBirthAnnouncement
import st.babyli.babylist.model.getValueOrNull

/**
 * The current registry's birth announcements, loaded through [birthAnnouncementsRepository] and
 * held for the birth announcement screen; a new announcement is posted and then read back from the
 * job the API answers with.
 */
class BirthAnnouncementsViewModel(
    val registryStore: ActiveRegistryRepository,
    val birthAnnouncementsRepository: BirthAnnouncementApi,
) {
    private val state = MutableStateFlow<DataResult<List<DigitalBirthAnnouncement>>>(DataResult.Inactive)
    val announcements: StateFlow<DataResult<List<DigitalBirthAnnouncement>>> = state.asStateFlow()

    fun onLoadStarted() {
        state.value = DataResult.Loading(state.value.getValueOrNull())
    }

    fun onLoadFailed(error: Throwable) {
        state.value = DataResult.Failure(error, state.value.getValueOrNull())
    }

    fun onBirthAnnouncementsLoaded(birthAnnouncements: List<DigitalBirthAnnouncement>) {
        state.value = DataResult.Success(birthAnnouncements)
    }

    suspend fun refreshAnnouncements() {
        coroutineScope { loadBirthAnnouncements(this@BirthAnnouncementsViewModel) }
    }

    /** Posts [request] for the current registry; the answer is the key of the job making it. */
    suspend fun postBirthAnnouncement(request: CreateBirthAnnouncementRequest): Result<String> {
        val registry = registryStore.getRegistry2()
            ?: return Result.failure(IllegalStateException("Registry ID was null"))
        return birthAnnouncementsRepository.createBirthAnnouncement(registry.id, request).mapCatching { response ->
            response.jobKey ?: throw IllegalStateException("No job key in the answer")
        }
    }

    /** The announcement the job [jobKey] made; once read it is the first of the loaded ones. */
    suspend fun getDigitalBirthAnnouncement(jobKey: String): Result<DigitalBirthAnnouncement> =
        birthAnnouncementsRepository.getAsyncJob(jobKey).mapCatching { response ->
            response.birthAnnouncement?.let { DigitalBirthAnnouncementMapper.toDomain(it) }
                ?: throw IllegalStateException("No birth announcement in job $jobKey")
        }.onSuccess { announcement ->
            onBirthAnnouncementsLoaded(listOf(announcement) + state.value.getValueOrNull().orEmpty().filter { it.id != announcement.id })
        }
}
