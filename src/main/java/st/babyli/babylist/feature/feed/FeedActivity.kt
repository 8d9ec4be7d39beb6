/*
 * Hosts the feed screen: a logged-out user is sent to the landing screen with any deep link, and
 * otherwise the views are bound by hand and the toolbar, refresh controls and bottom navbar are
 * wired up. A single FeedFragment is added to the feed container, or reused if the framework
 * restored one. On pause, its state is saved into the companion map under the cached feed's
 * session id, and the next build of the fragment restores it. Refreshing, scrolling to the top or
 * passing the clearFeedStateCache extra empties that map. On resume, an app update check runs at
 * most every 12 hours and can put an update notice at the front of the notices list.
 */
package st.babyli.babylist.feature.feed

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.commitNow
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import st.babyli.babylist.activities.BaseActivity
import base.FeedActivityInitializer
import base.SessionStore
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textview.MaterialTextView
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.UpdateAvailability
import databinding.ActivityFeedBinding
import databinding.BottomNavbarBinding
import destination.HomeUpDestination
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber
import presenter.ScreenPresenter
import repository.CartRepo
import repository.FeedRepo
import repository.NoticesRepo
import repository.UserRepo
import routing.Router
import st.babyli.babylist.App
import st.babyli.babylist.R
import st.babyli.babylist.feature.featureflags.FeatureFlagBoolean
import st.babyli.babylist.feature.landing.LandingActivity
import st.babyli.babylist.model.Notice
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.model.interfaces.Refreshable
import st.babyli.babylist.model.user.User
import tracking.Tracker
import ui.Badges
import util.AppUpdateChecker
import util.AppUpdateListener
import util.UpdateCheckFailureListener

/**
 * The DialogInterface and OnDismissListener members have empty bodies, while refresh from
 * Refreshable goes through startRefresh.
 */
class FeedActivity : BaseActivity(), Refreshable, DialogInterface, DialogInterface.OnDismissListener {
    lateinit var binding: ActivityFeedBinding

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var presenterFactory: ScreenPresenter.Factory

    @Inject
    lateinit var userRepository: UserRepo

    @Inject
    lateinit var noticesRepository: NoticesRepo

    @Inject
    lateinit var cartRepository: CartRepo

    @Inject
    lateinit var feedRepo : FeedRepo

    private val lazyValue by lazy(FeedActivityInitializer(this))
    /**
     * Set once a fragment has been reused or added, and cleared in onDestroy; scrollToTop acts
     * only while it is true.
     */
    private var feedFragmentAdded = false
    /**
     * Nothing in this class sets this back to false, so only the first startRefresh of an instance
     * shows the spinner and clears saved states; later calls only send Refresh.
     */
    private var refreshStarted = false
    /**
     * The restored or newly built fragment; onPause and scrollToTop read it.
     */
    var feedFragment: FeedFragment? = null
    private val viewModel : FeedViewModel by viewModels()


    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // After the default back handling, the app bar is shown again and pull-to-refresh is
        // re-enabled.
        super.onBackPressed()
        binding.appBar.visibility = View.VISIBLE
        binding.swipeRefresh.isEnabled = true
    }

    override fun onCreate(extras: Bundle?) {
        super.onCreate(extras)
        // This check runs before any view is inflated, so on this path binding is never set, and
        // returning after finish keeps the rest of onCreate from touching it. The deep link is
        // forwarded as "deeplinkUrl" only when the intent carries data.
        if (userRepository.currentUser() == null){
            Timber.tag("FeedActivity")
            Timber.d("Received deeplink while not logged in - ${intent.data?.toString()}")
            val extras = intent.data?.toString()
            val newIntent = Intent(this, LandingActivity::class.java)
            if (extras != null) {
                newIntent.putExtra("deeplinkUrl", extras)
            }
            startActivity(newIntent)
            finish()
            return
        }
        // Inflated with no parent; the lookups below check that each required view exists before
        // the binding is built.
        val rootView = layoutInflater.inflate(R.layout.activity_feed, null, false)

        // Fails on the first required view that the layout lacks
        fun missingView(id: Int): Nothing {
            val resourceName = rootView.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        val appBar = ViewBindings.findChildViewById<AppBarLayout>(rootView, R.id.appBar)
            ?: missingView(R.id.appBar)
        val bottomNavbarView = ViewBindings.findChildViewById<View>(rootView, R.id.bottomNavbar)
            ?: missingView(R.id.bottomNavbar)
        val bottomNavbar = BottomNavbarBinding.bind(bottomNavbarView)
        val buttonHome = ViewBindings.findChildViewById<ImageButton>(rootView, R.id.buttonHome)
            ?: missingView(R.id.buttonHome)
        val buttonMessageCenter = ViewBindings.findChildViewById<ImageButton>(rootView, R.id.buttonMessageCenter)
            ?: missingView(R.id.buttonMessageCenter)
        val buttonRefresh = ViewBindings.findChildViewById<ImageButton>(rootView, R.id.buttonRefresh)
            ?: missingView(R.id.buttonRefresh)
        // feedBanner and feedContainer are only checked for presence and are not passed to the
        // binding; feedContainer is where the fragment is added below.
        ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.feedBanner)
            ?: missingView(R.id.feedBanner)
        ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.feedContainer)
            ?: missingView(R.id.feedContainer)
        val imageBack = ViewBindings.findChildViewById<ImageView>(rootView, R.id.imageBack)
            ?: missingView(R.id.imageBack)
        val separator = ViewBindings.findChildViewById<View>(rootView, R.id.separator)
            ?: missingView(R.id.separator)
        val swipeRefresh = ViewBindings.findChildViewById<SwipeRefreshLayout>(rootView, R.id.swipeRefresh)
            ?: missingView(R.id.swipeRefresh)
        val textCartCount = ViewBindings.findChildViewById<MaterialTextView>(rootView, R.id.textCartCount)
            ?: missingView(R.id.textCartCount)
        val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(rootView, R.id.toolbar)
            ?: missingView(R.id.toolbar)

        // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
        binding = ActivityFeedBinding(
            rootView as ConstraintLayout,
            appBar,
            bottomNavbar,
            buttonHome,
            buttonMessageCenter,
            buttonRefresh,
            imageBack,
            separator,
            swipeRefresh,
            textCartCount,
            toolbar
        )
        // The navbar is set up from its nested binding before the content view is attached.
        setupBottomNavbar(bottomNavbar)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        binding.imageBack.setOnClickListener { _ -> onBackPressed() }
        binding.buttonHome.setOnClickListener { _ -> scrollToTop() }

        val cachedUser = SessionStore.getCachedUser()

        if(cachedUser == null) Timber.e("cachedUser null")

        // A missing cached user is logged and replaced by a new User, so the spoofing check below
        // always has an object to ask.
        val userToCheck = cachedUser ?: User()

        // The toolbar is recoloured while the current user is spoofing another user.
        if(userToCheck.isCurrentlySpoofingUser()) binding.toolbar.setBackgroundColor(getColor(R.color.primary_1))

        supportActionBar?.apply {
            n(true)
            s(R.drawable.ic_back)
            r(getString(R.string.feed))
            t(true)
            v()
            elevation = 0f
        }

        // Pull-to-refresh and the refresh button both end in startRefresh.
        binding.swipeRefresh.setOnRefreshListener { refresh() }

        binding.buttonRefresh.setOnClickListener {
            startRefresh()
        }


        // Holds the activity's monitor while finding or adding the fragment, so two passes in this
        // block cannot both add one.
        synchronized(this) {
            // A fragment restored by the framework after recreation is reused.
            (supportFragmentManager.findFragmentByTag(FeedFragment::class.simpleName) as? FeedFragment)?.let {
                feedFragment = it
                feedFragmentAdded = true
            }
            if (!feedFragmentAdded) {
                Timber.tag("FeedActivity")
                Timber.i("Building feed fragment!")
                val newFragment = FeedFragment()
                // With this extra, every saved state is dropped and the new fragment starts fresh.
                if (intent.getBooleanExtra("clearFeedStateCache", false)) {
                    clearSavedStates()
                } else {
                    // The saved state must be set before the fragment is added, because
                    // setInitialSavedState only applies to a fragment that is not yet attached.
                    // For example, session id 42 looks up the key "42".
                    val sessionId = feedRepo.cachedFeed()?.sessionId
                    if (sessionId != null) {
                        savedFragmentStates[sessionId.toString()]?.let { state ->
                            Timber.tag("FeedActivity")
                            Timber.d("getting saved fragment state")
                            feedRepo.cachedFeed()?.let {
                                Timber.tag("FeedActivity")
                                Timber.d("rebuilding feed fragment")
                                newFragment.setInitialSavedState(state)
                            }
                        }
                    } else {
                        // With no cached session id, no saved key can match, so the map is
                        // emptied.
                        clearSavedStates()
                    }
                }
                feedFragment = feedFragment ?: newFragment
                feedFragmentAdded = true
                // allowStateLoss lets the add go through even after the activity's state has been
                // saved. The tag matches the lookup above, so the framework's restored copy is
                // found on recreation.
                supportFragmentManager.commitNow(allowStateLoss = true) {
                    add(R.id.feedContainer, newFragment, FeedFragment::class.simpleName)
                }
            }
        }

        if (intent.getBooleanExtra("clearFeedStateCache", false)) {
            clearSavedStates()
        }

        // The count shows as text only when it is positive, so 3 shows "3", while 0 hides the
        // label.
        cartRepository.cartCount.asLiveData().observe(this) {
            if(it > 0) {
                binding.textCartCount.text = it.toString()
                binding.textCartCount.visibility = View.VISIBLE
            } else {
                binding.textCartCount.visibility = View.GONE
            }
        }

        // The message center badge is redrawn on every state emission.
        viewModel.state.asStateFlow().asLiveData().observe(this) {
            Badges.update(binding.buttonMessageCenter, it.messageCenterBadge)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared listener so the update checker no longer holds this activity's
        // listener after it is destroyed.
        AppUpdateChecker.updateListener = null
        feedFragmentAdded = false
    }

    override fun onDismiss(di: DialogInterface) {

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every menu item, the up button included, goes to the home destination before the default
        // handling runs.
        navigator().navigate(HomeUpDestination(null), null)
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        // The list scroll position goes to the fragment's view model, and the whole fragment state
        // goes to the map under the cached feed's session id. If no feed is cached, the fragment
        // state is not stored.
        feedFragment?.let { frag ->
            frag.binding?.recyclerView?.layoutManager?.onSaveInstanceState()?.let { lstate ->
                frag.viewModel.listState = lstate
            }
            supportFragmentManager.saveFragmentInstanceState(frag).let{
                feedRepo.cachedFeed()?.let{ feed ->
                    savedFragmentStates[feed.sessionId.toString()] = it
                }
            }
        }

        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Check for app updates at most every 12 hours
        val shouldCheckForUpdate: Boolean
        if (App.skipUpdateCheck) {
            shouldCheckForUpdate = false
        } else {
            // For example, a last check at 08:00 gives a next check at 20:00, so a resume at 20:01
            // checks again while one at 19:59 does not.
            val now = Calendar.getInstance()
            val nextCheck = Calendar.getInstance()
            nextCheck.timeInMillis = AppUpdateChecker.lastCheckTime
            nextCheck.add(Calendar.HOUR, 12)
            shouldCheckForUpdate = nextCheck.before(now)
        }

        if (shouldCheckForUpdate) {
            // Acts only when an update is available and notices are already loaded; the update
            // notice is put in front of the current ones.
            val updateListener = object : AppUpdateListener {
                override fun onUpdateChecked(updateAvailable: Boolean) {
                    if (updateAvailable) {
                        val currentNotices = noticesRepository.notices.asStateFlow().value.getValueOrNull()
                        if (currentNotices != null) {
                            // An app update notice is already shown
                            if (currentNotices.any { it.id in Notice.appUpdateTypes }) return
                            val appUpdateNotice = noticesRepository.appUpdateNotice()
                            if (appUpdateNotice != null) {
                                noticesRepository.setNotices(listOf(appUpdateNotice) + currentNotices)
                            }
                        }
                    }
                }
            }
            // lastCheckTime is stamped when the request starts, not when it answers, so the
            // 12-hour window counts from the request.
            if (!AppUpdateChecker.isChecking) {
                AppUpdateChecker.isChecking = true
                AppUpdateChecker.updateListener = updateListener
                val appUpdateManager = AppUpdateManagerFactory.create(this)
                AppUpdateChecker.appUpdateManager = appUpdateManager
                val task = appUpdateManager?.appUpdateInfo
                if (task != null) {
                    // Runs on the main thread, and only UPDATE_AVAILABLE counts as an update; any
                    // other availability value reports false.
                    task.addOnSuccessListener(TaskExecutors.MAIN_THREAD) { appUpdateInfo ->
                        updateListener.onUpdateChecked(
                            appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                        )
                    }
                    task.addOnFailureListener(UpdateCheckFailureListener())
                }
                AppUpdateChecker.isChecking = false
                AppUpdateChecker.lastCheckTime = Calendar.getInstance().timeInMillis
            }
        }

        if (featureFlagsRepo.isFeatureEnabled(FeatureFlagBoolean.TargetedPlacements)) {
            // Targeted placements are requested on each resume while the flag is on.
            viewModel.onAction(FeedViewModel.Action.LoadTargetedPlacements)
        }
    }

    override fun cancel() {

    }

    override fun dismiss() {

    }

    override fun refresh() {
        startRefresh()
    }

    fun startRefresh(){
        if(!refreshStarted) {
            refreshStarted = true
            binding.swipeRefresh.isRefreshing = true
            clearSavedStates()
        }
        // Refresh is sent to the view model on every call, whether or not the spinner was started
        // here.
        viewModel.onAction(FeedViewModel.Action.Refresh)

    }

    fun scrollToTop(){
        // Both flags must hold, so a fragment that is tracked but detached is left alone.
        if (feedFragmentAdded && feedFragment?.isAdded == true) {
            feedFragment?.binding?.recyclerView?.apply {
                (layoutManager as LinearLayoutManager?)?.let { l ->
                    // Jump when far down the list, scroll smoothly otherwise
                    if (l.U0() > 15) {
                        i0(0)
                    } else {
                        m0(0)
                    }
                }
            }
            // Clearing the states keeps a later rebuild from restoring the old scroll position.
            clearSavedStates()
        }
    }

    companion object {
        // Saved feed fragment states, keyed by feed session id
        @JvmField
        val savedFragmentStates = LinkedHashMap<String, Fragment.SavedState?>()

        fun clearSavedStates() {
            savedFragmentStates.clear()
        }
    }

}
