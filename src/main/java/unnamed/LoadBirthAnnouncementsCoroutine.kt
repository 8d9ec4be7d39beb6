/*
 * Loads the digital birth announcements for the current baby registry and reports each stage to
 * the view model. The start is always signalled first. After that the view model gets either a
 * failure or the mapped list. A missing registry fails early, and the repository is never called.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import st.babyli.babylist.model.birthannouncement.DigitalBirthAnnouncement
import timber.log.Timber

internal suspend fun CoroutineScope.loadBirthAnnouncements(
    viewModel: BirthAnnouncementsViewModel,
): Result<List<DigitalBirthAnnouncement>> {
    // This call comes before the registry check, so the early-failure path also reports a start
    // before it calls onLoadFailed.
    viewModel.onLoadStarted()
    val myBabyRegistry = viewModel.registryStore.getRegistry2()
    if (myBabyRegistry == null) {
        val exc = IllegalStateException("Registry ID was null")
        Timber.e(exc)
        viewModel.onLoadFailed(exc)
        return Result.failure(exc)
    }
    val babyRegistryId = myBabyRegistry.id
    // Because mapCatching is used, an exception thrown while mapping becomes a failed Result. A
    // null list maps to an empty one, and entries for which the mapper returns null are dropped.
    return viewModel.birthAnnouncementsRepository
        .getBirthAnnouncements(babyRegistryId)
        .mapCatching { response ->
            response.birthAnnouncements
                .orEmpty()
                .mapNotNull { apiBirthAnnouncement ->
                    DigitalBirthAnnouncementMapper.toDomain(apiBirthAnnouncement)
                }
        }.onSuccess { birthAnnouncements ->
            viewModel.onBirthAnnouncementsLoaded(birthAnnouncements)
        }.onFailure { exc ->
            Timber.e(exc)
            viewModel.onLoadFailed(exc)
        }
}
