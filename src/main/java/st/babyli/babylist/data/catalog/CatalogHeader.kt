/*
 * Represents a header row in the catalog list and supplies the holders that display it. A header
 * with no category is the store-home header; otherwise the header shows the category title and
 * teaser. The home holder reads the default registry's address and discount eligibility to choose
 * one of three banner states. Each visible state sends a banner tap to a different screen. The
 * holder then fills the discount and free-shipping labels from configuration.
 */
package st.babyli.babylist.data.catalog

import android.app.Activity
import android.content.Intent
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import st.babyli.babylist.BabyListApplication
import st.babyli.babylist.R
import st.babyli.babylist.activities.MenuActivity
import st.babyli.babylist.activities.ReadOnlyBrowserActivity
import st.babyli.babylist.activities.RegistryActivity
import st.babyli.babylist.data.BLConfig
import st.babyli.babylist.data.registry.Registry
import st.babyli.babylist.fragments.FragmentTypes
import st.babyli.babylist.helpers.ColorHelper
import st.babyli.babylist.helpers.LinkFormatter

/**
 * category is null for the store-home header, and the adapter uses that to choose the home layout.
 */
class CatalogHeader(var category: CatalogCategory?) {

    val isStoreHomeHeader: Boolean
        get() = this.category == null

    /**
     * Open so the home header can reuse the title and subtitle lookups, which means the home
     * layout must also contain tv_title and tv_sub_title.
     */
    open class CategoryHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val subTitle: TextView = view.findViewById(R.id.tv_sub_title)
        private val title: TextView = view.findViewById(R.id.tv_title)
        /**
         * A null item clears both text views.
         */
        fun configureCategoryHeaderViewHolder(item: CatalogCategory?) {
            title.text = item?.title
            subTitle.text = item?.teaserText
        }
    }

    /**
     * view is kept so its context can start activities when the banner is tapped.
     */
    class HomeHeaderViewHolder(private val view: View) : CategoryHeaderViewHolder(view) {

        var discount: TextView = view.findViewById(R.id.tv_discount)
        var shipping: TextView = view.findViewById(R.id.tv_shipping)
        val banner: View = view.findViewById(R.id.catalog_banner)
        val tvBannerLine1: TextView = view.findViewById(R.id.catalog_banner_text_1)
        val tvBannerLine2: TextView = view.findViewById(R.id.catalog_banner_text_2)
        val rlDiscountTextContainer: View =
            view.findViewById(R.id.catalog_banner_alt_text_container)
        val tvDiscountLinkText: TextView = view.findViewById(R.id.tv_discount_text2)

        /**
         * Opens the menu screen on the address fragment, passing that fragment's ordinal. It does
         * nothing unless the view's context is an Activity.
         */
        private fun openAddressFragment() {
            val context = view.context
            if (context is Activity) {
                val intent = Intent(context, MenuActivity::class.java)
                intent.putExtra("start_fragment", MenuActivity.FragmentTarget.AddressFragment.ordinal)
                context.startActivity(intent)
            }
        }
        /**
         * Opens a read-only browser in FAQ mode on the shipping-destinations help article. It only
         * starts when the context is an Activity.
         */
        private fun openNonUSShippingAddressWarning() {
            val intent = Intent(
                view.context,
                ReadOnlyBrowserActivity::class.java
            )
            intent.putExtra(
                "title",
                "https://help.shop.example/hc/en-us/articles/shipping-destinations"
            )
            intent.putExtra("mode", ReadOnlyBrowserActivity.Mode.FAQ)
            intent.putExtra(
                "url",
                "https://help.shop.example/hc/en-us/articles/shipping-destinations"
            )
            val context = view.context
            if (context is Activity) {
                context.startActivity(intent)
            }
        }
        /**
         * Checks in order: a non-US address gives a salmon shipping warning, otherwise discount
         * eligibility gives a bubblegum discount banner, otherwise the banner is hidden. Each
         * visible state sets the visibility of both the second text line and the discount
         * container, so a recycled holder does not keep the other state's views.
         */
        private fun setupBanner() {
            val instance = BabyListApplication.getInstance()
            val resources = instance.resources

            if (Registry.defaultRegistry().address.isNotInUSA) {
                banner.visibility = View.VISIBLE
                tvBannerLine2.visibility = View.VISIBLE
                rlDiscountTextContainer.visibility = View.GONE
                banner.setBackgroundColor(ColorHelper.getColor(R.color.salmon))
                tvBannerLine1.text = resources.getString(R.string.cart_banner_bl_ships_to_us_only)
                // A complete non-US address links to the shipping warning, and an incomplete one
                // sends the user to edit the address.
                if (Registry.defaultRegistry().address.isComplete) {
                    val myString = instance.getString(R.string.registry_address_is_outside_the_us)
                    val emphasisText = instance.getString(R.string.registry_address_international_emphasis)
                    // The underline runs from the first occurrence of the emphasis text to the end
                    // of the message. For example, in a 40-character message whose emphasis starts
                    // at index 25, characters 25 through 39 are underlined.
                    val start = myString.indexOf(emphasisText)
                    val ss = SpannableStringBuilder()
                        .append(myString)
                    ss.setSpan(UnderlineSpan(), start, myString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    tvBannerLine2.text = ss
                    tvBannerLine2.setTextColor(ColorHelper.getColor(R.color.white))
                    // With no movement method the text handles no link taps itself, and the
                    // banner's listener takes the tap.
                    tvBannerLine2.movementMethod = null
                    banner.setOnClickListener {
                        openNonUSShippingAddressWarning()
                    }
                } else {
                    tvBannerLine2.text = instance.getString(R.string.registry_address_incomplete)
                    banner.setOnClickListener {
                        openAddressFragment()
                    }
                }
            } else if (Registry.defaultRegistry().isEligibleForDiscount) {
                banner.visibility = View.VISIBLE
                tvBannerLine2.visibility = View.GONE
                rlDiscountTextContainer.visibility = View.VISIBLE
                banner.setBackgroundColor(
                    ColorHelper.getColor(R.color.bubblegum)
                )
                // The configured discount display fills the string's format argument.
                tvBannerLine1.text = resources.getString(R.string.enjoy_15_off, BLConfig.regDiscountDisplay)
                tvDiscountLinkText.text = LinkFormatter.format(resources.getString(R.string.learn_more))
                tvDiscountLinkText.setTextColor(
                    ColorHelper.getColor(R.color.white)
                )
                tvDiscountLinkText.movementMethod = null
                banner.setOnClickListener {
                    showDiscount()
                }
            } else {
                banner.visibility = View.GONE
            }

        }

        /**
         * Opens the registry screen on the discount fragment, and only starts it when the context
         * is an Activity.
         */
        private fun showDiscount() {
            val intent = Intent(view.context, RegistryActivity::class.java)
            intent.putExtras(
                RegistryActivity.Extras.extrasFor(
                    FragmentTypes.RegistryFragmentType.DISCOUNT
                )
            )
            val context = view.context
            if (context is Activity) {
                context.startActivity(intent)
            }
        }

        /**
         * Sets up the banner first, then fills the discount and shipping labels from a
         * StoreHomeHeader built from the configured discount and free-shipping threshold.
         */
        fun configureStoreHomeHeaderViewHolder() {
            setupBanner()
            val header = StoreHomeHeader(
                BLConfig.regDiscountDisplay,
                BLConfig.freeShippingThreshold
            )
            this.discount.text = header.discountDisplay
            this.shipping.text = header.shippingDisplay
        }
    }
}
