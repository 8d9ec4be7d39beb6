/*
 * Hosts the guides section by swapping a base feed fragment and a search fragment in one
 * container, while the search term, results, search-visible flag and saved fragment and view
 * states live in companion-object fields that outlive any single activity instance. onPause saves
 * the shown fragment's state under its tag, plus the search fragment's child state. onResume reads
 * isSearchShown to rebuild the right fragment, applies the stored state once and then removes it.
 * switchFragment and showDefaultFragment are the only places that keep isSearchShown in step with
 * what is shown. Recent search terms are kept as a JSON list in shared preferences.
 */
package st.babyli.babylist.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import st.babyli.babylist.R
import st.babyli.babylist.data.ErrorHandler
import st.babyli.babylist.data.feed.GuideFeedItem
import st.babyli.babylist.fragments.GuidesBaseFragment
import st.babyli.babylist.fragments.GuidesSearchFragment
import st.babyli.babylist.navigation.BottomNavBarActivity

class GuidesActivity : BottomNavBarActivity() {
    // - Static
    companion object {
        // -- Search and fragment state kept across fragment changes
        private var lastSearchTerm: String = ""

        /**
         * Written only by updateSearchResults and never cleared here, so the last results stay
         * until replaced.
         */
        private var searchResults: List<GuideFeedItem> = listOf()

        /**
         * Set to true when the search fragment is shown and to false for the base fragment;
         * onResume uses it to pick which fragment to rebuild, and switchFragment uses it to skip
         * the enter animation when search is already showing.
         */
        private var isSearchShown: Boolean = false

        /**
         * Handed to the search fragment under SEARCH_ARGUMENT_KEY in onResume, but only when a
         * saved search state exists.
         */
        private var searchArgument: Boolean = false

        /**
         * Keyed by fragment tag; each entry is removed once it has been applied to a new fragment,
         * so a saved state is restored at most once.
         */
        private var savedFragmentStates: MutableMap<String, Fragment.SavedState> =
            mutableMapOf()

        private var savedViewStates: MutableMap<String, Parcelable?> =
            mutableMapOf()

        fun getFragmentState(tag: String): Fragment.SavedState? {
            return getFragmentStates()[tag]
        }

        fun getFragmentStates(): MutableMap<String, Fragment.SavedState> {
            return savedFragmentStates
        }

        /**
         * A null state is ignored rather than stored, so any earlier entry under the same key is
         * kept.
         */
        fun putFragmentState(key: String, savedState: Fragment.SavedState?) {
            if (savedState != null) {
                getFragmentStates()[key] = savedState
            }
        }

        fun removeFragmentState(tag: String) {
            getFragmentStates().remove(tag)
        }

        fun getViewState(tag: String): Parcelable? {
            return getViewStates()[tag]
        }

        fun getViewStates(): MutableMap<String, Parcelable?> {
            return savedViewStates
        }

        /**
         * Unlike putFragmentState, a null state is stored, so the key stays present with a null
         * value.
         */
        fun putViewState(key: String, state: Parcelable?) {
            getViewStates()[key] = state
        }

        fun removeViewState(tag: String) {
            getViewStates().remove(tag)
        }

        fun getSearchResults(): List<GuideFeedItem> {
            return searchResults
        }

        fun getLastSearchTerm(): String {
            return lastSearchTerm
        }

        fun setSearchArgument(shouldRefresh: Boolean) {
            searchArgument = shouldRefresh
        }
    }

    /**
     * Assigned in onResume before the user can interact, and onPause reads it later.
     */
    private lateinit var currentFragment: Fragment

    /**
     * Subclassing TypeToken keeps the generic List<String> type at runtime so Gson can deserialize
     * the stored JSON array.
     */
    private class SearchHistoryTypeToken : TypeToken<List<String>>()

    // - Functions
    // 3. Setup listeners for the distinct sections
    fun openMenu(view: View) {
        val intent = Intent(this, MenuActivity::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_bottom_top, R.anim.indicator_no_animator)
    }

    fun openSearch(view: View) {
        switchFragment(GuidesSearchFragment())
    }

    fun scrollToTop(view: View) {
        // On the base feed this scrolls to the first item; from any other fragment it returns to
        // the base feed instead.
        currentFragment.let {
            if (it is GuidesBaseFragment) {
                it.recyclerView.scrollToPosition(0)
            } else {
                showDefaultFragment()
            }
        }
    }

    // 4. Load Recent Searches
    private fun loadRecentSearches(): MutableList<String> {
        val sharedPreferences = this.getSharedPreferences(
            getString(R.string.user_preference),
            Context.MODE_PRIVATE
        )

        val json = sharedPreferences.getString(GuidesSearchFragment.SEARCH_HISTORY_KEY, "")
        val type = SearchHistoryTypeToken()
        // A missing preference yields an empty string, which Gson turns into null, so the result
        // falls back to a new empty list.
        return Gson().fromJson<MutableList<String>>(json ?: "", type.type) ?: mutableListOf()
    }

    // 5. Show Default Fragment
    private fun showDefaultFragment() {
        isSearchShown = false

        currentFragment = GuidesBaseFragment()
        val tag = GuidesBaseFragment.TAG
        // setInitialSavedState must be called before the fragment is added by the transaction
        // below; the entry is then removed so it is not applied again.
        getFragmentState(tag)?.let {
            currentFragment.setInitialSavedState(it)
            removeFragmentState(tag)
        }

        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.container, currentFragment, tag)
        transaction.disallowAddToBackStack()
        // Unlike switchFragment, this commit tolerates state loss and plays no custom animation.
        transaction.commitAllowingStateLoss()
    }

    // 6. [Activity] Save a recent search term to the history
    fun saveRecentSearch(searchTerm: String) {
        // Because the term is trimmed first, "cribs " and "cribs" count as the same entry.
        val term = searchTerm.trim()

        // Add the search term to the top of the queue
        val sharedPreferences = this.getSharedPreferences(
            getString(R.string.user_preference), Context.MODE_PRIVATE
        )
        val recentSearches = loadRecentSearches()

        // Remove if it exists
        if (recentSearches.contains(term)) {
            // Removing the existing copy means a repeated term moves to the front instead of
            // appearing twice.
            recentSearches.remove(term)
        }

        // Add the element
        recentSearches.add(0, term)

        // Keep at most 5 elements
        if (recentSearches.size >= 6) {
            // With five stored terms and a new one, the list grows to six, and dropping the last
            // element, the oldest, brings it back to five.
            recentSearches.remove(recentSearches.last())
        }
        // Save the list
        val editor = sharedPreferences.edit()
        editor.putString(GuidesSearchFragment.SEARCH_HISTORY_KEY, Gson().toJson(recentSearches))
        editor.apply()
    }

    // 7. [Activity] Set the new search result
    fun updateSearchResults(term: String, results: List<GuideFeedItem>) {
        // These go into companion fields, so the results survive the activity being recreated
        // within the same process.
        lastSearchTerm = term
        searchResults = results
    }

    // 8. Swap fragments in a transaction
    fun switchFragment(fragment: Fragment?) {
        currentFragment = fragment ?: GuidesBaseFragment()
        val transaction = supportFragmentManager.beginTransaction()

        val tag = when (fragment) {
            is GuidesSearchFragment -> {
                // The slide-in plays only when coming from the base feed; reshowing search from
                // onResume while it was already visible skips it.
                if (!isSearchShown) {
                    transaction.setCustomAnimations(
                        R.anim.enter_from_right, R.anim.exit_to_left
                    )
                }
                isSearchShown = true
                GuidesSearchFragment.TAG
            }
            is GuidesBaseFragment -> {
                transaction.setCustomAnimations(
                    R.anim.enter_from_left,
                    R.anim.exit_to_right,
                )
                isSearchShown = false
                GuidesBaseFragment.TAG
            }
            else -> ""
        }

        transaction.replace(R.id.container, currentFragment, tag)
        transaction.disallowAddToBackStack()
        transaction.commit()
    }

    // - Overrides
    override fun onBackPressed() {
        // Back from search returns to the base feed, and back from the base feed finishes the
        // activity; super is not called.
        val fragment = currentFragment
        if (fragment is GuidesSearchFragment) {
            switchFragment(GuidesBaseFragment())
        } else if (fragment is GuidesBaseFragment) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guides)

        val activity = this
        activity.highlightTabs()
    }

    override fun onPause() {
        super.onPause()

        // An untagged fragment is stored under the empty key.
        var tag = currentFragment.tag ?: ""
        val fragment = currentFragment

        val savedState = supportFragmentManager.saveFragmentInstanceState(currentFragment)

        putFragmentState(
            tag,
            savedState
        )
        // Also save the state of the search fragment's child fragment
        if (fragment is GuidesSearchFragment) {

            // The search fragment's child is saved separately under its own tag, or under the
            // search tag if it has none.
            val searchFragment = fragment.childFragment

            tag = searchFragment.tag ?: GuidesSearchFragment.TAG
            val searchSavedState =
                currentFragment.childFragmentManager.saveFragmentInstanceState(searchFragment)
            putFragmentState(tag, searchSavedState)
        }

        // Paired with registerForError in onResume, so errors are routed here only while the
        // activity is in the foreground.
        ErrorHandler.unregisterForError(this)
    }

    override fun onResume() {
        super.onResume()

        ErrorHandler.registerForError(this)

        // The base fragment is the default; the search branch replaces it through switchFragment.
        currentFragment = GuidesBaseFragment()

        if (isSearchShown) {
            val fragment: Fragment = GuidesSearchFragment()

            val tag = GuidesSearchFragment.TAG

            val searchSavedState = getFragmentState(tag)

            // Without a saved state, the fresh search fragment gets neither restored state nor the
            // refresh argument.
            searchSavedState?.let {
                fragment.setInitialSavedState(it)

                // Notify the search fragment whether it should refresh
                val bundle = Bundle().apply {
                    putBoolean(GuidesSearchFragment.SEARCH_ARGUMENT_KEY, searchArgument)
                }
                fragment.arguments = bundle
                removeFragmentState(tag)
            }

            // isSearchShown is still true at this point, so the search fragment reappears without
            // the enter animation.
            switchFragment(fragment)
        } else {
            showDefaultFragment()
        }
    }
}
