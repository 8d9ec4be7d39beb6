/*
 * Builds the five-slot bottom navigation bar that subclass screens share. bindNavbar labels each
 * tab, picks its icon and highlight from the type of the running activity, and attaches a click
 * listener. The registry tab relabels itself whenever the session's wishlist flag changes, and a
 * feature flag decides what fills the fourth and fifth slots. Each tab's default font and text
 * colour are cached the first time it is styled, so the highlight can be removed later.
 */
package st.babyli.babylist.ui.activity

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.asLiveData
import st.babyli.babylist.activities.BaseActivity
import common.CatalogTabClickListener
import common.FeedTabClickListener
import common.HomeTabClickListener
import common.RegistryTabClickListener
import databinding.BottomnavbarBinding
import databinding.NavbarTabBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import listeners.ChecklistTabClickListener
import listeners.SetupTabClickListener
import navigation.ActivityNavigator
import unnamed.ActiveRegistryRepository
import st.babyli.babylist.App
import st.babyli.babylist.R
import st.babyli.babylist.feature.featureflags.FeatureFlagBoolean
import st.babyli.babylist.feature.featureflags.FeatureFlagsRepo
import st.babyli.babylist.feature.feed.FeedActivity
import st.babyli.babylist.feature.registry.checklist.RegistryChecklistActivity
import st.babyli.babylist.feature.shopregistry.RegistryShopActivity
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.model.interfaces.Refreshable
import st.babyli.babylist.data.ErrorHandler
import util.orFalse

/**
 * Subclasses must call bindNavbar with their inflated bar after injection has filled the three
 * repositories. bindNavbar reads registryRepo at once, and the lateinit bottomNavbar is unset
 * until that call.
 */
open class BottomNavBarActivity : BaseActivity(), Refreshable {

    companion object {
        /**
         * Fills the given slot with the premium tab, highlighted only when the activity is a
         * GuidesActivity. The flag observer in bindNavbar calls it for slot four or slot five.
         */
        fun setupTab(activity: BottomNavBarActivity, tab: NavbarTabBinding) {
            activity.styleTab(
                tab.imageViewBottomNavBarIcon,
                tab.textViewTab,
                R.drawable.ic_premium,
                R.drawable.ic_premium_filled,
                activity.getString(R.string.premium_gift),
                activity is GuidesActivity,
            )
            tab.root.setOnClickListener(
                SetupTabClickListener(activity, 1),
            )
        }
    }

    lateinit var bottomNavbar: BottomnavbarBinding

    @Inject
    lateinit var registryRepo: ActiveRegistryRepository

    @Inject
    lateinit var activityNavigator: ActivityNavigator

    @Inject
    lateinit var featureFlagsRepo: FeatureFlagsRepo

    /**
     * Keyed by each tab's TextView, it holds the typeface and text colours the view had when first
     * styled, before any highlight. An unselected tab can then be restored after a flag change or
     * relabel has restyled it.
     */
    private val defaultTabLooks = HashMap<TextView, Pair<Typeface?, ColorStateList>>()

    fun bindNavbar(navbar: BottomnavbarBinding) {
        bottomNavbar = navbar
        styleTab(
            bottomNavbar.bottomNavbarButton1.imageViewBottomNavBarIcon,
            bottomNavbar.bottomNavbarButton1.textViewTab,
            R.drawable.ic_home,
            R.drawable.ic_home_filled,
            getString(R.string.home),
            false,
        )
        bottomNavbar.bottomNavbarButton1.root.setOnClickListener(HomeTabClickListener(this, 0))

        styleTab(
            bottomNavbar.bottomNavbarButton2.imageViewBottomNavBarIcon,
            bottomNavbar.bottomNavbarButton2.textViewTab,
            R.drawable.ic_feed,
            R.drawable.ic_feed_filled,
            getString(R.string.social_feed),
            this is FeedActivity,
        )
        bottomNavbar.bottomNavbarButton2.root.setOnClickListener(FeedTabClickListener(this))

        // Labels the registry tab at once from the currently loaded registry, where no registry
        // counts as not a wishlist. The observer below then keeps the label current.
        updateRegistryTab(registryRepo.registry?.isWishlist.orFalse())
        bottomNavbar.bottomNavbarButton3.root.setOnClickListener(RegistryTabClickListener(this))

        // Reduces each session emission to its wishlist flag, reading a missing value as false,
        // and drops repeats. For example, false, false, true gives two updates: the first value,
        // then the change.
        val wishlistFlow =
            registryRepo.sessionFlow.asStateFlow()
                .map { it.getValueOrNull()?.isWishlist.orFalse() }
                .distinctUntilChanged()

        // The observer is tied to this activity's lifecycle, so updates arrive only while it is
        // started and stop once it is destroyed.
        wishlistFlow.asLiveData().observe(this) { isWishlist ->
            updateRegistryTab(isWishlist)
        }

        // Until the flag has a value, the default false applies. With it on, slot four is the
        // checklist and slot five premium; with it off, slot four is premium and slot five the
        // shopping cart. Each emission restyles both slots and replaces their listeners.
        featureFlagsRepo.getBoolFlagFlow(FeatureFlagBoolean.ProjectPioneer, false).asLiveData()
            .observe(this) { isPioneer ->
                if (isPioneer) {
                    // Checklist tab takes the fourth slot, the guides tab moves to the fifth
                    styleTab(
                        bottomNavbar.bottomNavbarButton4.imageViewBottomNavBarIcon,
                        bottomNavbar.bottomNavbarButton4.textViewTab,
                        R.drawable.ic_checklist,
                        R.drawable.ic_checklist_filled,
                        getString(R.string.checklist),
                        this is RegistryChecklistActivity,
                    )
                    bottomNavbar.bottomNavbarButton4.root.setOnClickListener(
                        ChecklistTabClickListener(this, 1),
                    )
                    setupTab(this, bottomNavbar.bottomNavbarButton5)
                } else {
                    setupTab(this, bottomNavbar.bottomNavbarButton4)
                    styleTab(
                        bottomNavbar.bottomNavbarButton5.imageViewBottomNavBarIcon,
                        bottomNavbar.bottomNavbarButton5.textViewTab,
                        R.drawable.ic_shopping_cart,
                        R.drawable.ic_shopping_cart_filled,
                        getString(R.string.shopping_cart),
                        this is CatalogActivity,
                    )
                    bottomNavbar.bottomNavbarButton5.root.setOnClickListener(
                        CatalogTabClickListener(this, 0),
                    )
                }
            }
    }

    override fun onResume() {
        // Hands this activity to the application's addRefreshable on every resume. The as? cast
        // skips the call when the application context is not an App.
        super.onResume()
        (applicationContext as? App)?.addRefreshable(this)
        ErrorHandler.errorCodes
    }

    override fun refresh() {
    }

    private fun styleTab(
        iconView: ImageView,
        textView: TextView,
        unselected: Int,
        selected: Int,
        tabTitle: String,
        isTabSelected: Boolean,
    ) {
        textView.text = tabTitle
        // The icon is always set. Font and colour change only for the selected tab, so unselected
        // tabs get back the look from the layout.
        iconView.setImageResource(if (isTabSelected) selected else unselected)
        // getOrPut records the look before the selected branch below changes it, so the cached
        // pair comes from the layout even when the first call highlights the tab.
        val defaultLook = defaultTabLooks.getOrPut(textView) { textView.typeface to textView.textColors }

        if (isTabSelected) {
            // The highlight uses a semi-bold font and main_aqua for both text and icon; SRC_IN
            // keeps the icon's shape and replaces its colour.
            textView.typeface =
                ResourcesCompat.getFont(iconView.context, R.font.rubik_semi_bold)
            textView.setTextColor(getColor(R.color.main_aqua))
            iconView.setColorFilter(getColor(R.color.main_aqua), PorterDuff.Mode.SRC_IN)
        } else {
            textView.typeface = defaultLook.first
            textView.setTextColor(defaultLook.second)
            iconView.clearColorFilter()
        }
    }

    /**
     * Only the label depends on isWishlist; the highlight still depends on whether this is a
     * RegistryShopActivity. It needs bottomNavbar bound, which holds because only bindNavbar and
     * its observer call it.
     */
    private fun updateRegistryTab(isWishlist: Boolean) {
        val registryTabTextResource =
            if (isWishlist) {
                R.string.registry_tab_wishlist
            } else {
                R.string.registry_tab_baby
            }

        styleTab(
            bottomNavbar.bottomNavbarButton3.imageViewBottomNavBarIcon,
            bottomNavbar.bottomNavbarButton3.textViewTab,
            R.drawable.ic_baby_name_open,
            R.drawable.ic_baby_name,
            getString(registryTabTextResource),
            this is RegistryShopActivity,
        )
    }
}
