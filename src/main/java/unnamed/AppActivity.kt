/*
 * Provides shared activity behavior: the system font scale is pinned to 1 except in
 * BrowserActivity, a transition animation passed in the intent is applied on open and finish, and
 * utm_ parameters of an opened VIEW link are tracked. While the activity is started it collects
 * upgrade prompts and shows them in a lazily added ComposeView, first locking and closing the
 * bottom sheet. Around pause and resume it registers and unregisters the shared in-app update
 * install listener and rechecks update info once an update was accepted. onStart and onResume
 * record this activity as App's current activity through a weak reference, and onStop and
 * onDestroy clear it only if it still points here.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.edit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import st.babyli.babylist.App
import st.babyli.babylist.R
import st.babyli.babylist.feature.browser.BrowserActivity
import st.babyli.babylist.model.AppUpgradeAlert
import st.babyli.babylist.ui.activity.CatalogActivity
import st.babyli.babylist.utility.AvoHelper
import st.babyli.babylist.utility.EventTracker
import util.AppUpdateChecker
import timber.log.Timber

public open class AppActivity : BaseActivity() {
    /**
     * lateinit: onResume reads avoHelper and ioDispatcher unconditionally, so they must be
     * assigned before the first resume or access throws UninitializedPropertyAccessException.
     */
    public lateinit var avoHelper: AvoHelper
    public lateinit var ioDispatcher: CoroutineDispatcher
    /**
     * May stay unassigned; the upgrade collector checks isInitialized before touching it.
     */
    public lateinit var bottomSheetNavigator: BottomSheetNavigator
    public lateinit var appUpdateManager: AppUpdateManager
    /**
     * Read from the "arg_animation" extra in onCreate; finish uses its exitAnim below API 34.
     */
    public var transitionAnimation: EnterAnimation? = null
    // The view that shows the upgrade alert (CatalogActivity has a composeView of its own).
    public var upgradeAlertView: ComposeView? = null
    /**
     * Written by the upgrade-prompt collector in onCreate; stays null until an alert with a
     * non-null level arrives, and later alerts replace it.
     */
    public val upgradeAlertState: MutableState<AppUpgradeAlert?> = mutableStateOf(null)
    /**
     * Keeps onResume from adding the inspector LiveData observer again on every resume.
     */
    private var avoInspectorObserverAdded: Boolean = false

    public companion object {
        @JvmField
        public val DEFAULT_FLAG: Int = 0

        /**
         * Same effect as the member postOnUiThread: both go straight to showLoading.
         */
        public fun postOnUiThread(activity: AppActivity, removeQueuedBrowserStates: Boolean, layout: String? = null) {
            activity.showLoading(removeQueuedBrowserStates, layout)
        }

        /**
         * Turns off enforced navigation bar contrast on API 35 and up; on older versions it does
         * nothing.
         */
        public fun applyNavigationBarContrast(activity: AppActivity, view: View, insets: WindowInsets) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                activity.getWindow().setNavigationBarContrastEnforced(false)
            }
        }
    }

    /**
     * The override is applied before super.attachBaseContext, since an override configuration can
     * only be set before resources are first used.
     */
    final override fun attachBaseContext(context: Context) {
        if (!(this is BrowserActivity)) {
            // Ignore the system font scale
            val configuration: Configuration = Configuration()
            configuration.fontScale = 1.0f
            applyOverrideConfiguration(configuration)
        }
        super.attachBaseContext(context)
    }

    final override fun finish() {
        super.finish()
        val enterAnimation: EnterAnimation? = transitionAnimation
        // From API 34 the transition is set through overrideTransition in onCreate, so the old
        // call is used only below it; enter animation 0 means none.
        if (enterAnimation != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overridePendingTransition(0, enterAnimation.exitAnim)
        }
    }

    public open fun hideKeyboard(view: View?) {
        val viewToClear: View? = view
        // Falls back to the focused view, then to a new View; a detached View has no root insets
        // or window token, so nothing is hidden in that case.
        val viewToClearCombined: View = viewToClear ?: getCurrentFocus() ?: View(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowInsets: WindowInsets? = viewToClearCombined.getRootWindowInsets()
            if (windowInsets != null && windowInsets.isVisible(WindowInsets.Type.ime())) {
                val insetsController: WindowInsetsController? = viewToClearCombined.getWindowInsetsController()
                if (insetsController != null) {
                    insetsController.hide(WindowInsets.Type.ime())
                }
            }
        } else {
            val inputMethodManager: InputMethodManager = getSystemService("input_method") as InputMethodManager
            // Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS.
            inputMethodManager.hideSoftInputFromWindow(viewToClearCombined.getWindowToken(), 2)
        }
    }

    @Deprecated("Deprecated in Java")
    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request codes of the in-app update flows
        if (requestCode == 2229 || requestCode == 9222) {
            App.updateResultReceived = true
            // Both request codes mark a result as received; only 9222 sets the immediate flag.
            App.isImmediateUpdate = requestCode == 9222
            // Any code other than RESULT_OK, including cancel, counts as not accepted.
            if (resultCode == Activity.RESULT_OK) {
                App.isUpdateAccepted = true
            } else {
                App.isUpdateAccepted = false
                Timber.w("App Update Failed/Dismissed with result code: $resultCode")
            }
            // The listener is told the check finished whether the update was accepted or not.
            AppUpdateChecker.updateListener?.onUpdateChecked(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        val intent: Intent = getIntent()
        // Deep links only: for a link with ?utm_source=mail&id=5, the map sent to tracking is
        // {utm_source=mail}; links without utm_ parameters send an empty map.
        if (intent.getAction() == "android.intent.action.VIEW") {
            val data = intent.getData()
            if (data != null) {
                // Track the utm_ query parameters of the opened link
                val trackingProvider: EventTracker = EventTracker.Provider2.getInstance()
                val queryParameters: Set<String> = data.getQueryParameterNames()
                val list: List<String> = queryParameters.filter { element -> element.startsWith("utm_") }
                val destination2: Map<String, String?> = list.associateWith { element2 -> data.getQueryParameter(element2) }
                EventTracker.runTracking(DeepLinkTrackingAction(data.toString(), trackingProvider, destination2))
            }
        }
        lifecycleScope.launch {
            // Collection is cancelled on stop and restarted on start, so prompts are only handled
            // while the activity is visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                App.instance().configRepository.upgradePrompts.collect { appUpgradeAlert: AppUpgradeAlert? ->
                    if (appUpgradeAlert?.level != null) {
                        if (!isFinishing() && !isDestroyed()) {
                            if (this@AppActivity::bottomSheetNavigator.isInitialized) {
                                // Locking before closing keeps the bottom sheet from being
                                // reopened while the alert is up.
                                bottomSheetNavigator.locked = true
                                bottomSheetNavigator.close()
                            }
                            // The view is created once per activity and reused; later alerts only
                            // update upgradeAlertState.
                            if (upgradeAlertView == null) {
                                val view: ComposeView = ComposeView(this@AppActivity)
                                view.setViewCompositionStrategy(ViewCompositionStrategy.Default)
                                view.setContent { UpgradeAlertContent(this@AppActivity) }
                                upgradeAlertView = view
                                // Added with zero size on top of the existing content.
                                addContentView(view, FrameLayout.LayoutParams(0, 0))
                            }
                            upgradeAlertState.value = appUpgradeAlert
                        }
                    }
                }
            }
        }
        val intent2: Intent? = getIntent()
        val animation: EnterAnimation? = if (intent2 == null) {
            null
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent2.getParcelableExtra("arg_animation", EnterAnimation::class.java)
        } else {
            intent2.getParcelableExtra<EnterAnimation>("arg_animation")
        }
        this.transitionAnimation = animation
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideTransition(this, animation)
        }
        // Returns the insets unchanged, so this listener only adjusts navigation bar contrast.
        getWindow().getDecorView().setOnApplyWindowInsetsListener { view, insets ->
            applyNavigationBarContrast(this, view, insets)
            insets
        }
    }

    override fun onDestroy() {
        // Cleared before super so App no longer points at an activity that is being destroyed.
        clearCurrentActivity()
        super.onDestroy()
    }

    final override fun onPause() {
        super.onPause()
        // Only after a user accepted an update does a paused activity listen for install progress.
        if (App.isUpdateAccepted) {
            val provider: AppUpdateManager? = AppUpdateChecker.appUpdateManager
            if (provider != null) {
                // One UpdateListener is shared through AppUpdateChecker, so the instance added here
                // is the one onResume removes.
                if (AppUpdateChecker.installListener == null) {
                    AppUpdateChecker.installListener = UpdateListener()
                }
                val listener: UpdateListener = AppUpdateChecker.installListener!!
                provider.registerListener(listener)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Set again on resume because another activity's onStop may have cleared the reference in
        // between.
        App.instance().currentActivityRef = WeakReference(this)
        if (App.isUpdateAccepted) {
            val provider: AppUpdateManager? = AppUpdateChecker.appUpdateManager
            if (provider != null) {
                if (AppUpdateChecker.installListener == null) {
                    AppUpdateChecker.installListener = UpdateListener()
                }
                val listener: UpdateListener = AppUpdateChecker.installListener!!
                // Unregistered on resume; the activity relies on the appUpdateInfo check below
                // while it is in the foreground.
                provider.unregisterListener(listener)
            }
            // The update-info request is started on ioDispatcher and its success result goes to
            // UpdateInfoHandler.
            lifecycleScope.launch(ioDispatcher) {
                val manager: AppUpdateManager? = AppUpdateChecker.appUpdateManager
                if (manager != null) {
                    val task = manager.appUpdateInfo
                    if (task != null) {
                        task.addOnSuccessListener(UpdateInfoHandler(this@AppActivity))
                    }
                }
            }
        }
        if (!avoHelper.eventTracker.isEnabled()) {
            // When tracking is disabled, the stored inspector preference is forced off.
            avoHelper.preferences.edit { putBoolean("avo_inspector", false) }
        }
        if (!avoInspectorObserverAdded) {
            avoInspectorObserverAdded = true
            // Observed with this activity as lifecycle owner, so the observer is dropped when the
            // activity is destroyed.
            avoHelper.avoInspectorEnabled.asLiveData().observe(
                this,
                ChangeObserverAdapter(VisualInspectorToggle(avoHelper, this))
            )
        }
    }

    override fun onStart() {
        super.onStart()
        App.instance().currentActivityRef = WeakReference(this)
    }

    override fun onStop() {
        super.onStop()
        clearCurrentActivity()
    }

    public fun showKeyboard(view: View?) {
        val viewToFocus: View? = view
        val viewToFocusCombined: View = viewToFocus ?: getCurrentFocus() ?: View(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val insets: WindowInsets? = viewToFocusCombined.getRootWindowInsets()
            if (insets != null && !insets.isVisible(WindowInsets.Type.ime())) {
                val insetsController: WindowInsetsController? = viewToFocusCombined.getWindowInsetsController()
                if (insetsController != null) {
                    insetsController.show(WindowInsets.Type.ime())
                }
            }
        } else {
            val inputMethodManager: InputMethodManager = getSystemService("input_method") as InputMethodManager
            // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
            inputMethodManager.showSoftInput(viewToFocusCombined, 1)
        }
    }

    public fun clearCurrentActivity() {
        val currentActivity = App.instance().currentActivityRef.get()
        // Clears only when the stored activity is this one: if activity B resumed before A's
        // onStop, A stopping leaves B's reference in place.
        if (currentActivity != null && this.equals(currentActivity)) {
            App.instance().currentActivityRef = WeakReference(null)
        }
    }

    public fun showUpdateSnackbar() {
        // Only CatalogActivity resolves R.id.main; every other activity gets -1 and no snackbar is
        // shown.
        val currentView: Int = if (this is CatalogActivity) R.id.main else -1
        val currentView2: View? = if (currentView > -1) findViewById(currentView) else null
        currentView2?.let { nonNullView: View ->
            val snackbar: Snackbar = Snackbar.make(
                nonNullView,
                nonNullView.getResources().getText(R.string.update_updating),
                -2
            )
            snackbar.setAction(snackbar.getContext().getText(R.string.update_retry)) { }
            val color: Int = getColor(R.color.purple)
            // Assumes the first child of the snackbar view is a SnackbarContentLayout; a different
            // layout makes the cast throw.
            val contentLayout = (snackbar.getView() as ViewGroup).getChildAt(0) as SnackbarContentLayout
            contentLayout.getActionView().setTextColor(color)
            snackbar.show()
        }
    }

    /**
     * Injects the activity's fields. The Hilt bases (InjectableActivity) override it to inject the
     * concrete activity once its context is available; an activity with no injected fields has
     * nothing to do here.
     */
    public open fun inject() {
    }

    public fun showAlertOnUiThread() {
        // Only hides the loading state; no alert is shown here.
        hideLoading()
    }

    /** Shows the loading state; the screens call it as a member wherever a request starts. */
    public fun postOnUiThread(removeQueuedBrowserStates: Boolean, layout: String? = null) {
        showLoading(removeQueuedBrowserStates, layout)
    }
}
