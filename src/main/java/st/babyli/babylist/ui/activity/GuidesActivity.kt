/*
 * Hosts the guides area under the bottom navbar and keeps one fragment at a time in
 * R.id.fragment_container: the guides home, search results or a guide detail. Each intent, at
 * creation or redelivered, goes through handleIntent. That method opens results for a search link
 * carrying search_term, sends other web links to the web destination, or rebuilds whichever screen
 * was last up. The companion object holds state that outlives any one instance: showingSearch and
 * pendingQuery record the last screen, and savedStates keeps fragment states captured in onPause,
 * keyed by tag, for the next rebuild to apply. onCreate must set binding and urlHelper before
 * handleIntent runs.
 */
package st.babyli.babylist.ui.activity

import analytics.Location
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment
import st.babyli.babylist.activities.BaseActivity
import databinding.ActivityGuidesBinding
import destination.Destination
import destination.DestinationGroup
import fragments.GuidesFragment
import fragments.SearchResultsFragment
import guides.GuideDetailFragment
import timber.log.Timber
import session.SessionStore
import st.babyli.babylist.R
import st.babyli.babylist.feature.landing.LandingActivity
import st.babyli.babylist.model.user.User
import util.UrlHelper

class GuidesActivity : BaseActivity() {

    /**
     * Kept in the companion object, so these fields are shared by every instance and survive the
     * activity being destroyed and re-created within the process.
     */
    companion object {
        /**
         * Holds the search_term from the last search link. While it is non-empty, an intent that
         * is not a VIEW with data reopens search results.
         */
        var pendingQuery = ""
        /**
         * True while search results are shown. showFragment sets it and clears it, and
         * showDefaultFragment clears it.
         */
        var showingSearch = false
        /**
         * Passed as the showResults argument when search results are rebuilt; no code in this
         * class assigns it.
         */
        var pendingShowResults = false

        /**
         * Filled in onPause under each fragment's tag. Each entry is removed as soon as it is
         * applied, so a saved state is restored at most once.
         */
        val savedStates = mutableMapOf<String, Fragment.SavedState>()
        val cachedStates = mutableMapOf<String, Fragment.SavedState>()
    }

    lateinit var binding: ActivityGuidesBinding
    lateinit var urlHelper: UrlHelper
    /**
     * Read by onPause and onBackPressed, so a fragment must have been placed before either of them
     * runs.
     */
    lateinit var currentFragment: Fragment

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // With no signed-in user, the deeplink URL (when present) goes to LandingActivity as the
        // deeplinkUrl extra. This activity then finishes before binding or urlHelper is set.
        val user: User? = SessionStore.currentUser()
        if (user == null) {
            Timber.tag("GuidesActivity")
            Timber.d("Received deeplink while not logged in - ${intent.data?.toString()}")
            val deeplinkUrl = intent.data?.toString()
            val intent = Intent(this, LandingActivity::class.java)
            deeplinkUrl?.let { intent.putExtra("deeplinkUrl", it) }
            startActivity(intent)
            finish()
            return
        }
        binding = ActivityGuidesBinding.inflate(layoutInflater)
        urlHelper = UrlHelper()
        setContentView(binding.root)
        setBottomNavbar(binding.bottomNavbar)

        intent.extras?.let { bundle ->
            if (bundle.containsKey("avoEventLocation")) {
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    bundle.getSerializable("avoEventLocation", Location::class.java)
                else bundle.getSerializable("avoEventLocation") as? Location)
            } else {
                null
            }
        } ?: Location.PDP

        // Must come after binding, urlHelper and setContentView, because handleIntent uses
        // urlHelper and the fragment container.
        handleIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        val fm  = supportFragmentManager
        // Saves the shown fragment's state under its tag, or under "" when it has none. A null
        // result leaves any earlier entry for that key untouched.
        val saved = fm.saveFragmentInstanceState(currentFragment)
        val key = currentFragment.getTag() ?: ""
        if (saved != null) {
            savedStates[key] = saved
        }
        // For search results, the nested child fragment's state is stored as well. An untagged
        // child falls back to the same key showFragment gives its parent, so the child's entry
        // takes the parent's place.
        val searchFragment = (currentFragment as? SearchResultsFragment)
        if (searchFragment != null) {
            val child = searchFragment.childFragment
            // Only a child that is currently added has its state saved.
            if (child.isAdded) {
                val childKey = child.tag ?: SearchResultsFragment::class.p() ?: ""
                val childatchedSate = currentFragment.childFragmentManager.saveFragmentInstanceState(child)
                if (childatchedSate != null) {
                    savedStates[childKey] = childatchedSate
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * Checks run in this order: a VIEW intent with data first, then a pending query, then
     * rebuilding the last screen. For example, a link that isSearchLink accepts, with
     * search_term=stroller, sets pendingQuery to "stroller" and shows results marked with the
     * UNIFIED_SEARCH location.
     */
    fun handleIntent(intent: Intent) {
        val appLinkAction = intent.action
        val appLinkData = intent.data
        if (Intent.ACTION_VIEW == appLinkAction && appLinkData != null) {
            val path = appLinkData.toString()
            // If the link is a search link but has no search_term, the value is null and the
            // web-link check runs next.
            val searchTerm = if (urlHelper.isSearchLink(path)) appLinkData.getQueryParameter("search_term") else null
            if (searchTerm != null) {
                val results = SearchResultsFragment()
                pendingQuery = searchTerm
                results.arguments = Bundle().apply {
                    putBoolean("showResults", true)
                    putSerializable("avoEventLocation", Location.UNIFIED_SEARCH)
                }
                showFragment(results)
            } else if (urlHelper.isWebLink(appLinkData)) {
                // Web links leave this activity: it finishes without changing currentFragment.
                navigator().navigate(Destination(DestinationGroup.Web.WebPageParams(appLinkData.toString())), null)
                finish()
            } else {
                showDefaultFragment()
            }
        } else if (pendingQuery.isNotEmpty()) {
            val pq = pendingQuery
            pendingQuery = pq
            val results = SearchResultsFragment()
            results.arguments = Bundle().apply {
                putBoolean("showResults", true)
            }
            showFragment(results)
        } else {
            val guides = GuidesFragment()
            // Set to a guides home before either branch below, so currentFragment already has a
            // value when the restore work runs.
            currentFragment = guides
            if (showingSearch) {
                val showResults = pendingShowResults
                val results = SearchResultsFragment()
                results.arguments = Bundle().apply {
                    putBoolean("showResults", showResults)
                }
                val resultsKey = SearchResultsFragment::class.p() ?: ""
                val guidesKey  = GuidesFragment::class.p() ?: ""
                // A results state saved by onPause is applied to the new fragment once and then
                // dropped.
                val saved = savedStates[resultsKey]
                if (saved != null) {
                    results.setInitialSavedState(saved)
                    savedStates.remove(resultsKey)
                }
                showFragment(results)
            } else {
                showDefaultFragment()
            }
        }
    }

    @Deprecated("Deprecated in Java")
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // Back from search results or a guide detail shows a new guides home, and back from the
        // home finishes the activity. Back on any other fragment type does nothing, because super
        // is not called.
        when (currentFragment) {
            is SearchResultsFragment -> showFragment(GuidesFragment())
            is GuideDetailFragment -> showFragment(GuidesFragment())
            is GuidesFragment -> finish()
        }
    }


     /**
      * If the guides home is showing, its recycler view is handled through the home's binding.
      * Otherwise a new guides home replaces whatever is shown.
      */
     fun scrollToTop() {
        val home = currentFragment as? GuidesFragment
        if (home != null)  home.binding?.recyclerView?.m0(0)
        else showDefaultFragment()
    }


    /**
     * Updates currentFragment and gives the transaction a key chosen by fragment type, the same
     * keys that handleIntent and showDefaultFragment look up in savedStates. Other fragment types
     * get an empty key, no animation, and leave showingSearch unchanged.
     */
    fun showFragment(fragment: Fragment) {
        currentFragment = fragment
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        val key: String? = when (fragment) {
            is SearchResultsFragment -> {
                // The entry animation is checked before showingSearch is set. So it plays only
                // when coming from a non-search screen; going from results to results has no
                // animation.
                if (!showingSearch) transaction.setCustomAnimations(R.anim.guides_activity_0020, R.anim.guides_activity_0021, 0, 0)
                showingSearch = true
                SearchResultsFragment::class.p()
            }
            is GuidesFragment -> {
                transaction.setCustomAnimations(R.anim.guides_activity, R.anim.guides_activity_0022, 0, 0)
                showingSearch = false
                GuidesFragment::class.p()
            }
            else -> ""
        }
        transaction.f(R.id.fragment_container, currentFragment, key)
        transaction.d()
        transaction.j()
    }


    /**
     * Always builds a new guides home. Any home state saved in onPause is applied and removed, so
     * it comes back once, and showingSearch is cleared.
     */
    fun showDefaultFragment() {
        showingSearch = false
        currentFragment = GuidesFragment()
        val tag = GuidesFragment::class.p() ?: ""
        savedStates[tag]?.let {
            currentFragment.setInitialSavedState(it)
            savedStates.remove(GuidesFragment::class.p() ?: "")
        }

        val fm = supportFragmentManager
        val t = fm.beginTransaction()
        t.f(R.id.fragment_container, currentFragment, GuidesFragment::class.p())
        t.d()
        t.k(true,true)
    }
}
