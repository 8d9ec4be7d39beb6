/*
 * Each time the home activity reaches RESUMED, this starts a Play app-update check. A successful
 * result records availability in `App.updateAvailable`. If an update is available, it adds an
 * app-update notice to the home view model's notice items, unless one is already there.
 * `AppUpdateChecker` holds shared static state across checks: the busy flag, the listener, the
 * manager and the last check time.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.UpdateAvailability
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.Contexts
import java.util.Calendar
import st.babyli.babylist.App
import st.babyli.babylist.feature.home.HomeActivity
import st.babyli.babylist.model.DataResult
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.model.home.HomeItem
import st.babyli.babylist.model.home.NoticeType
import util.AppUpdateChecker
import util.AppUpdateListener
import util.UpdateCheckFailureListener

class ResumedHomeCoroutine(
    @JvmField val activity: HomeActivity,
) {

    /**
     * Suspends until the lifecycle is destroyed, restarting the block on every resume and
     * cancelling it when the activity drops below RESUMED.
     */
    suspend fun run() {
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
            if (!AppUpdateChecker.isChecking) {
                AppUpdateChecker.isChecking = true
                AppUpdateChecker.updateListener = handler
                val updateManager = AppUpdateManagerFactory.create(activity)
                AppUpdateChecker.appUpdateManager = updateManager
                // `appUpdateInfo` is an asynchronous Play task; when no task is returned, no
                // listener is attached and the handler never runs.
                val task = updateManager?.appUpdateInfo
                if (task != null) {
                    // Runs on the main thread once the task succeeds, storing the global flag
                    // before the handler reads it.
                    task.addOnSuccessListener(TaskExecutors.MAIN_THREAD) { info ->
                        App.updateAvailable = info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                        handler.onUpdateChecked(App.updateAvailable)
                    }
                    // A failure goes only to this separate listener, so `onUpdateChecked` is not
                    // called.
                    task.addOnFailureListener(UpdateCheckFailureListener())
                }
                // The flag and timestamp are set as soon as the listeners are attached, while the
                // task's result arrives later.
                AppUpdateChecker.isChecking = false
                AppUpdateChecker.lastCheckTime = Calendar.getInstance().timeInMillis
            }
        }

        class AppUpdateNoticeHandler(
            @JvmField val activity: HomeActivity,
        ) : AppUpdateListener {

            override fun onUpdateChecked(isUpdateNeeded: Boolean) {
                if (!isUpdateNeeded) {
                    return
                }

                val applicationContext = activity.applicationContext
                // The view model comes from a Hilt entry point on the application, not from the
                // activity.
                val homeViewModel = EntryPoints.get(
                    Contexts.getApplication(applicationContext.applicationContext),
                    AppUpdateNoticeHolder.ProviderSource::class.java
                ).getProvider()
                @Suppress("UNCHECKED_CAST")
                val items = (homeViewModel.itemsState.value as DataResult<*>).getValueOrNull() as List<HomeItem>?

                if (items != null) {
                    // Nothing to do when an update notice is already present
                    val alreadyShown = items.any { item ->
                        item is HomeItem.HomeNotices &&
                            item.notices.any { it.type == NoticeType.APP_UPDATE_AVAILABLE }
                    }
                    if (alreadyShown) {
                        return
                    }

                    // A null notice from the view model means nothing is emitted.
                    val step = homeViewModel.createAppUpdateNotice()
                    if (step != null) {
                        // Appends the notice to every `HomeNotices` item, so [Banner,
                        // HomeNotices(2)] becomes [Banner, HomeNotices(3)]; a list with no
                        // `HomeNotices` item is re-emitted unchanged.
                        items.map {
                            when (it) {
                                is HomeItem.HomeNotices -> it.copy(
                                    notices = it.notices + listOf(step)
                                )
                                else -> it
                            }
                        }.also {
                            homeViewModel.emitValue(it)
                        }
                    }
                }
            }
        }
    }
}
