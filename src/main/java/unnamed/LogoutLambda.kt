/*
 * Logs out fully for the owning MenuLoader. It waits for the session flow to stop, shuts down the
 * API client and each repository, cancels the app scope and nulls the stored auth state, then
 * resets the same components in the same order, except the API client. It then clears device
 * contacts, the cache, the database and preferences, also wiping user preferences and the
 * impression cache when clearUserData is set. Next it clears the Crashlytics and analytics
 * identities and pending tracker tasks, and finally restarts the process through ProcessPhoenix
 * with the app's launch intent.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import com.jakewharton.processphoenix.ProcessPhoenix
import java.util.ArrayList
import java.util.concurrent.CancellationException
import st.babyli.babylist.App
import st.babyli.babylist.database.AppDb
import timber.log.Timber
import kotlinx.coroutines.NonCancellable
import com.google.firebase.crashlytics.FirebaseCrashlytics

class LogoutLambda(
    val owner: MenuLoader,
    val clearUserData: Boolean

) {
    suspend fun run(scope: ContextProvider) {

        // Owner dependencies are read into locals up front; authHolder, cache, prefs and the
        // analytics objects are read from the owner later, where they are used.
        val eventTracker = owner.eventTracker
        val appScope = owner.appScope
        val sessionFlow = owner.sessionFlow
        val apiClient = owner.apiClient
        val repoB = owner.repoB
        val repoD = owner.repoD
        val repoF = owner.repoF
        val itemListViewModel = owner.itemListViewModel
        val repoN = owner.repoN
        val repoC1 = owner.repoC1
        val dataSource = owner.dataSource
        val repoE = owner.repoE
        val repoL = owner.repoL
        val repoJ = owner.repoJ
        val repoM = owner.repoM
        val repoO1 = owner.repoO1

        // Suspends until the session flow stops; no component is shut down before that.
        sessionFlow.awaitStop()
        apiClient.shutdown()
        repoB.shutdown()
        repoD.shutdown()
        repoF.shutdown()
        itemListViewModel.clear()
        repoN.shutdown()
        repoC1.shutdown()
        dataSource.clear()
        repoE.shutdown()
        repoL.shutdown()
        repoJ.shutdown()
        repoM.shutdown()
        repoO1.shutdown()

        // Shut down the app scope
        Timber.i("${AppScope::class.simpleName}: Shutting down")
        // Cancelling with a CancellationException is the normal coroutine shutdown signal;
        // coroutines running in the app scope are cancelled from here on.
        appScope.scope.cancel(CancellationException("${AppScope::class.simpleName} scope cancelled for shutdown"))

        // Reset the stored auth state and clean it up in its own scope
        val authStore = owner.authHolder.userAuthStore
        // The in-memory state is nulled at once, while the persisted copy is erased on the store's
        // own scope without waiting, so logout carries on before that erase finishes.
        authStore.state.value = null
        authStore.scope.launch {
            authStore.clearPersisted()
        }

        // Reset each store
        repoB.withDispatcher()
        repoD.withDispatcher()
        repoF.withDispatcher()
        itemListViewModel.loadFirstPage()
        repoN.withDispatcher()
        repoC1.withDispatcher()
        dataSource.load()
        repoE.withDispatcher()
        repoL.withDispatcher()
        repoJ.withDispatcher()
        repoM.withDispatcher()
        repoO1.withDispatcher()

        // NonCancellable lets the contacts cleanup finish even if this coroutine is cancelled.
        withContext(NonCancellable) {
            ClearDeviceContactsAction(appScope).run()
        }

        // Clear the cache and the database
        owner.cache.evictAll()
        // Wipes every table of the app database through the instance obtained from the application
        // context.
        AppDb.getInstance(App.appContext()).clearAllData()

        val prefs = owner.prefs
        // Removes every key from owner.prefs in a single edit.
        val edit = prefs.edit()
        edit.clear()
        edit.apply()

        // The impression cache and user preferences are wiped only when clearUserData is true;
        // otherwise they survive logout.
        if (clearUserData) {
            owner.impressionCache.clear()

            val user = owner.userPrefs
            val userEdit = user.edit()
            userEdit.clear()
            userEdit.apply()
        }

        // Clear the Crashlytics user ID
        Result.runCatching {
            FirebaseCrashlytics.getInstance().setUserId("")
        }.onFailure { t ->

            // Failing to clear the user ID doesn't fail logout
            Timber.e(t, "Failed to clear Crashlytics user ID during logout")
        }

        // Reset Segment analytics
        Result.runCatching {
            owner.segmentAnalytics.reset()
        }.onFailure { t ->
            // Failing to reset analytics doesn't fail logout
            Timber.e(t, "Failed to reset Segment analytics during logout")
        }

        Timber.d("Item impression cache cleared!")

        // Pending tracker tasks are dropped, and an avo reset failure is only logged as a warning,
        // so logout still reaches the restart.
        eventTracker.pendingTasks.clear()

        kotlin.runCatching { eventTracker.avo.reset() }
            .onFailure { t ->
                Timber.tag("EventTracker")
                Timber.w(t)
            }

        // Restart the process through ProcessPhoenix with the app's launch intent
        val context: Context = App.appContext()
        val packageName = context.packageName
        val packageManager = context.packageManager
        // On devices with the leanback feature the leanback launch intent is preferred; if it is
        // absent or null the normal launch intent is used.
        val intent =
            if (packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)) packageManager.getLeanbackLaunchIntentForPackage(packageName) else null
        val launchIntent = intent ?: packageManager.getLaunchIntentForPackage(packageName)
        if (launchIntent != null) {
            val intents: Array<Intent> = arrayOf(launchIntent)
            // NEW_TASK together with CLEAR_TASK starts the relaunched activity in a fresh task,
            // with the old task's activities cleared.
            intents[0].addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
            val restartIntent = Intent(context, ProcessPhoenix::class.java)

            restartIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The restart intents and the current process id are passed under the extra keys that
            // ProcessPhoenix reads.
            restartIntent.putParcelableArrayListExtra("phoenix_restart_intents", ArrayList(intents.asList()))
            restartIntent.putExtra("phoenix_main_process_pid", android.os.Process.myPid())
            context.startActivity(restartIntent)
            return
        } else {
            // Without a launch intent the process is not restarted; the data has already been
            // cleared, so the method only logs and returns.
            Logger4.d(
                StringFormatter.d(
                    "Unable to determine default activity for ",
                    packageName,
                    ". Does an activity specify the DEFAULT category in its intent filter?"
                )
            )
            return
        }
    }
}
