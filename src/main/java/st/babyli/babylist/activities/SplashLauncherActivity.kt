/*
 * Routes app startup: onCreate starts background syncs on an IO coroutine scope, then either
 * passes a VIEW intent's link to handleIntent or forwards to SplashActivity with no link.
 * handleIntent reads the link's redirect target off the main thread, then on the UI thread either
 * opens it directly for a valid cached user or hands it to SplashActivity. For a valid cached
 * user, the default-registry sync either launches FeedActivity on success or signs the user out.
 * focusRequired, set once a link resolves, later decides whether launchFeed starts the feed or
 * only finishes. Ad setup runs in onCreate, and onResume touches the ad manager again.
 */
package st.babyli.babylist.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log

import f.f.g_2

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import p.d
import p.t

import com.google.android.gms.ads.identifier.AdvertisingIdClient

import st.babyli.babylist.api.ApiCallback
import st.babyli.babylist.data.ErrorHandler
import st.babyli.babylist.data.User
import st.babyli.babylist.data.catalog.CatalogCategory
import st.babyli.babylist.data.feed.Feed
import st.babyli.babylist.data.Guide
import st.babyli.babylist.data.Notice
import st.babyli.babylist.data.SuggestedStore
import st.babyli.babylist.data.registry.Registry
import st.babyli.babylist.helpers.ActivityRegistrar
import st.babyli.babylist.utility.EventTracker
import st.babyli.babylist.helpers.Navigator
import st.babyli.babylist.helpers.ScreenTracker
import st.babyli.babylist.network.endpoints.DefaultRegistryEndpoint

class SplashLauncherActivity : BaseActivity() {
    /**
     * Holds the instance found in setUpAds, or null if g_2.i() returned none; onResume calls t()
     * on it each time it runs.
     */
    private var adManager: g_2? = null
    /**
     * Set only after a deep link resolves; when true, launchFeed starts FeedActivity only if the
     * activity has a focused view or window focus.
     */
    private var focusRequired = false
    /**
     * Every launch here runs on the IO dispatcher, so UI work has to go through runOnUiThread.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * measureAfterInit decides whether t() is called immediately; onCreate passes false and leaves
     * that call to onResume.
     */
    private fun setUpAds(measureAfterInit: Boolean) {
        val currentAdManager = g_2.i()
        if (currentAdManager != null) {
            currentAdManager.w(this)
            if (User.cachedUser().isValid) {
                currentAdManager.u(true)
            }
            // The advertising ID lookup blocks, so it runs on its own thread; any of the three
            // caught exceptions means v() is never called.
            val adIdThread = Thread {
                try {
                    val advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(applicationContext)
                    if (advertisingIdInfo != null) {
                        currentAdManager.v(
                            advertisingIdInfo.id,
                            advertisingIdInfo.isLimitAdTrackingEnabled
                        )
                    }
                } catch (ignore: IOException) {
                } catch (ignore: f.d.b.d.e.g_2) {
                } catch (ignore: f.d.b.d.e.h_2) {
                }
            }
            adIdThread.start()
        }
        // Assigned even when null, so onResume simply skips its call.
        adManager = currentAdManager
        if (measureAfterInit && currentAdManager != null) {
            currentAdManager.t()
        }
    }

    private fun handleIntent(intent: Intent) {
        val data: String? = intent.dataString
        // Repeats the check onCreate makes before calling, so a non-VIEW or data-less intent does
        // nothing here.
        if (Intent.ACTION_VIEW == intent.action && data != null) {
            Log.d("SPLASH_LAUNCHER", "Received deep link: $data")
            com.google.firebase.crashlytics.c.a()
                .c("SPLASH_LAUNCHER/ Received deep link: $data")
            // Read the redirect target of the link without following it
            scope.launch {
                try {
                    val url = URL(data)
                    val conn: HttpURLConnection = url.openConnection() as HttpURLConnection
                    conn.instanceFollowRedirects = false
                    // disconnect sits in finally so the connection is released even when the
                    // Location header is missing and building the URL throws.
                    val resolved = try {
                        URL(conn.getHeaderField("Location"))
                    } finally {
                        conn.disconnect()
                    }
                    com.google.firebase.crashlytics.c.a()
                        .c("SPLASH_LAUNCHER/ Received deep link: $resolved")
                    focusRequired = true
                    Log.d("SPLASH_LAUNCHER", "Resolved link: $resolved")
                    // Navigation and finish must run on the main thread; both branches pass the
                    // resolved URL as a string.
                    runOnUiThread {
                        if (User.cachedUser().isValid) {
                            Navigator.openUri(
                                this@SplashLauncherActivity,
                                Uri.parse(resolved.toString())
                            )
                        } else {
                            launchSplashWithLink(resolved.toString())
                        }
                        finish()
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    runOnUiThread {
                        launchSplashWithLink(null)
                    }
                }
            }
        }
    }

    /**
     * Called only for a valid cached user; the four tasks run concurrently with no ordering
     * between them.
     */
    private fun queueSyncTasks() {
        scope.launch {
            User.syncUser()
        }
        scope.launch {
            fetchDefaultRegistry(true)
        }
        scope.launch {
            Notice.syncNotices(true)
        }
        scope.launch {
            if (Feed.shouldPullFeedFromAPI()) {
                Feed.pullFeedData(true)
            }
        }
    }

    /**
     * retryOnError allows at most one retry, because the retry passes false and a second matching
     * failure falls through to sign-out.
     */
    private fun fetchDefaultRegistry(retryOnError: Boolean) {
        Registry.syncDefaultRegistry(object : ApiCallback<DefaultRegistryEndpoint>() {
            override fun onFailure(call: d<DefaultRegistryEndpoint?>, t: Throwable) {
                super.onFailure(call, t)
                User.cachedUser().signOutAndClearBackStack(this@SplashLauncherActivity)
            }

            override fun onResponse(
                call: d<DefaultRegistryEndpoint?>,
                response: t<DefaultRegistryEndpoint?>
            ) {
                if (response.e()) {
                    launchFeed()
                } else  if (response.b() == 0 && ErrorHandler.isNetworkConnected() && retryOnError) {
                    fetchDefaultRegistry(false)
                } else {
                    super.onResponse(call, response)
                    User.cachedUser().signOutAndClearBackStack(this@SplashLauncherActivity)
                }
            }
        })
    }

    /**
     * If SplashActivity is already in the task, the activities above it are cleared and that
     * instance receives the intent; the link travels in the "splash_deep_link_url" extra.
     */
    private fun launchSplashWithLink(deepLinkUrl: String?) {
        val splashIntent = Intent(this, SplashActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        if (deepLinkUrl != null) {
            splashIntent.putExtra("splash_deep_link_url", deepLinkUrl)
        }
        startActivity(splashIntent)
        finish()
    }

    private fun launchFeed() {
        val currentFocus = currentFocus
        // When no deep link has resolved, focusRequired is false and the feed always starts.
        if (!focusRequired || currentFocus != null || hasWindowFocus()) {
            val feedIntent = Intent(this@SplashLauncherActivity, FeedActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(feedIntent)
        }
        // finish runs in both cases, so this activity never stays on the back stack.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpAds(false)
        scope.launch {
            ScreenTracker(this@SplashLauncherActivity, "SPLASH_LAUNCHER").track()
            EventTracker.Provider2.getInstance().flush()
            ActivityRegistrar.instance().register(this@SplashLauncherActivity)
        }
        scope.launch {
            CatalogCategory.pullCategories()
        }
        scope.launch {
            SuggestedStore.pullSuggestedStores {
                // don't need to do anything here
            }
        }
        scope.launch {
            Guide.syncGuides(true)
        }
        // Signed-out users get only the catalog, store and guide pulls launched above.
        if (User.cachedUser().isValid) {
            queueSyncTasks()
        }
        // Any launch without a VIEW action and data goes straight to SplashActivity with no link.
        if (Intent.ACTION_VIEW == intent.action && intent.dataString != null) {
            intent?.let { i ->
                i.extras?.let {
                    Log.d("SPLASH_LAUNCHER", "Extras received on app startup!! - $it")
                }
                handleIntent(i)
            }
        } else {
            launchSplashWithLink(null)
        }
    }

    override fun onResume() {
        super.onResume()
        adManager?.t()
    }
}
