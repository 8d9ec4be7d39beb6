/*
 * Lets the user organize the default registry on two ViewPager2 tabs, items and categories, and
 * add a category from the toolbar menu through a dialog. The pager adapter keeps references to the
 * fragments it creates so that, after Registry.defaultRegistry() creates a category, both pages
 * can be reloaded. Tab order, tab titles and page count all come from the TabSection ordinals. The
 * registry is synced whenever the activity stops.
 */
package st.babyli.babylist.activities

import android.app.AlertDialog
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.CheckBox
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import st.babyli.babylist.R
import st.babyli.babylist.data.registry.Registry
import st.babyli.babylist.fragments.RegistryCategoriesFragment
import st.babyli.babylist.fragments.RegistryItemsFragment
import st.babyli.babylist.navigation.ResultCallback

class OrganizeRegistryActivity : BaseActivity() {
    /**
     * Kept from onCreateOptionsMenu so setMenuItemVisible can toggle an item; it is null until the
     * menu exists, and then that call does nothing.
     */
    private var optionsMenu: Menu? = null

    /**
     * Ordinals double as page positions: ITEMS is 0 and CATEGORIES is 1, and the page count is the
     * number of values, 2.
     */
    private enum class TabSection {
        ITEMS,
        CATEGORIES
    }

    private lateinit var mSectionsPagerAdapter: SectionsPagerAdapter
    private lateinit var mViewPager: ViewPager2

    private fun createCategory2(categoryName: String, isPrivate: Boolean) {
        // An empty name is dropped without any loading indicator or message; a name of only spaces
        // is not empty and still goes through.
        if (categoryName.isNotEmpty()) {
            // hideLoading runs in both callbacks, so the indicator is cleared whether creation
            // succeeds or fails.
            showLoading(false, getString(R.string.loading_hint))

            Registry.defaultRegistry().createCategory(
                categoryName,
                isPrivate,
                object : ResultCallback {
                    override fun onSuccess() {
                        // Both pages reload before loading is hidden, so the new category appears
                        // in each.
                        refreshPages()
                        hideLoading()
                    }

                    override fun onFailure() {
                        hideLoading()
                    }
                }
            )
        }
    }

    private fun showAddCategoryDialog() {
        val builder = AlertDialog.Builder(this, R.style.AlertDialog)
        builder.setTitle(R.string.action_categories)
        // Inflated with no parent because the dialog supplies the container through setView.
        val customLayout = layoutInflater.inflate(R.layout.registry_add_category_prompt, null)
        builder.setView(customLayout)
        val editText = customLayout.findViewById<EditText>(R.id.editText)
        val privateCheckbox = customLayout.findViewById<CheckBox>(R.id.checkbox)
        builder.setPositiveButton(R.string.add) { _, _ ->
            val categoryName = editText.text.toString()
            createCategory2(categoryName, privateCheckbox.isChecked)
        }
        builder.setNegativeButton(R.string.cancel) { dialog, _ ->
            dialog.dismiss()
        }
        builder.show()
    }

    /**
     * A page the adapter has not created yet is null and is skipped.
     */
    private fun refreshPages() {
        mSectionsPagerAdapter.getCategoriesFragment()?.reload()
        mSectionsPagerAdapter.getItemsFragment()?.reload()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_registry_category_organizer)
        val appBarLayout: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(appBarLayout)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        mViewPager = findViewById(R.id.viewPager)
        mSectionsPagerAdapter = SectionsPagerAdapter(this)
        mViewPager.adapter = mSectionsPagerAdapter

        val tabs: TabLayout = findViewById(R.id.tabs)
        // With getItemCount returning 2, only positions 0 and 1 reach this lambda.
        TabLayoutMediator(tabs, mViewPager) { tab, position ->
            tab.text =
                if (position == TabSection.ITEMS.ordinal) {
                    getString(R.string.organize_tab_items)
                } else if (position == TabSection.CATEGORIES.ordinal) {
                    getString(R.string.organize_tab_categories)
                } else {
                    "ERROR"
                }
        }.attach()

        mViewPager.setCurrentItem(TabSection.ITEMS.ordinal)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.category_organizer, menu)
        this.optionsMenu = menu
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_new_category -> showAddCategoryDialog()
        }
        // The new-category action still falls through to super, and super's result is returned.
        return super.onOptionsItemSelected(item)
    }

    override fun onStop() {
        super.onStop()
        // Runs on every stop, so changes made in either tab are synced when the user leaves.
        Registry.syncDefaultRegistry()
    }

    fun setMenuItemVisible(showMenuItem: Boolean) {
        // The first item of the inflated category_organizer menu is the one toggled.
        this.optionsMenu?.getItem(0)?.isVisible = showMenuItem
    }

    inner class SectionsPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
        private var itemsFragment: RegistryItemsFragment? = null
        private var categoriesFragment: RegistryCategoriesFragment? = null

        override fun getItemCount(): Int {
            return TabSection.values().size
        }

        /**
         * Each call builds a new fragment and overwrites the stored reference, so the getters
         * return the most recently created instance; any out-of-range position gets an items
         * fragment that is not referenced.
         */
        override fun createFragment(position: Int): Fragment {
            return if (position == TabSection.ITEMS.ordinal) {
                itemsFragment = RegistryItemsFragment()
                itemsFragment as RegistryItemsFragment
            } else if (position == TabSection.CATEGORIES.ordinal) {
                categoriesFragment = RegistryCategoriesFragment()
                categoriesFragment as RegistryCategoriesFragment
            } else {
                RegistryItemsFragment()
            }
        }

        fun getCategoriesFragment(): RegistryCategoriesFragment? {
            return categoriesFragment
        }

        fun getItemsFragment(): RegistryItemsFragment? {
            return itemsFragment
        }
    }
}
