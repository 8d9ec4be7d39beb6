package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import java.util.Calendar
import st.babyli.babylist.feature.home.HomeActivity
import st.babyli.babylist.model.DataResult
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.model.home.HomeItem
import st.babyli.babylist.model.home.NoticeType

class ResumedHomeCoroutine(
    @JvmField val activity: HomeActivity,
) {

    suspend fun run() {
        // repeatOnLifecycle restarts the check on every resume, cancels it below RESUMED, and
        // suspends until the lifecycle is destroyed.
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            HomeUpdateCheckCoroutine(activity).run()
        }
    }

    class HomeUpdateCheckCoroutine(
        @JvmField val activity: HomeActivity,
    ) {
        fun run() {
            val handler = AppUpdateNoticeHandler(activity)

            // Skip while a check is already running
            if (!ProviderHolder2.updating) {
                // The flag guards only this setup. It is cleared once the listeners are
                // registered, without waiting for the task to complete.
                ProviderHolder2.updating = true
                ProviderHolder2.callback = handler
                val updateManager = UpdateManagerFactory.create(activity)
                ProviderHolder2.provider = updateManager
                // A null manager or task registers no listeners, and the flag is still cleared.
                val task = updateManager?.requestUpdateInfo()
                if (task != null) {
                    val listener = SuccessListener(AppUpdateInfoListener(0, activity, handler)::invoke)
                    task.addOnSuccess(TaskExecutors.DEFAULT, listener)
                    task.addOnFailure(TaskFailureListener())
                }
                ProviderHolder2.updating = false
                Calendar.getInstance().timeInMillis
            }
        }

        class AppUpdateNoticeHandler(
            @JvmField val activity: HomeActivity,
        ) {

            fun handleUpdateAvailable(isUpdateNeeded: Boolean) {
                // Does nothing unless an update is needed.
                if (!isUpdateNeeded) {
                    return
                }

                val applicationContext = activity.applicationContext
                val homeViewModel = (EntryPointLookup.get(
                    AppContexts.application(applicationContext.applicationContext),
                    ProviderHolder2.HomeEntryPoint::class.java
                ) as ProviderHolder2.HomeEntryPoint).homeViewModel()
                // When the current result yields no list, no notice is added.
                @Suppress("UNCHECKED_CAST")
                val items = (homeViewModel.items.flow.value as DataResult<*>).getValueOrNull() as List<HomeItem>?

                if (items != null) {
                    // Nothing to do when an update notice is already present
                    val alreadyShown = items.any { item ->
                        item is HomeItem.HomeNotices &&
                            item.notices.any { it.type == NoticeType.APP_UPDATE_AVAILABLE }
                    }
                    if (alreadyShown) {
                        return
                    }

                    // A null step means there is no notice to add.
                    val step = homeViewModel.appUpdateStep()
                    if (step != null) {
                        // The step is appended to every HomeNotices item. If there is none, the
                        // list is republished unchanged.
                        items.map {
                            when (it) {
                                is HomeItem.HomeNotices -> it.copy(
                                    notices = it.notices + listOf(step)
                                )
                                else -> it
                            }
                        }.also {
                            homeViewModel.updateItems(it)
                        }
                    }
                }
            }
        }
    }
}
