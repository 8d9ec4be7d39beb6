/*
 * Shows a registry as one scrolling list of category headers and item cards. setItems flattens the
 * grouped input into a mixed list of Category and RegItem objects. getItemViewType then picks a
 * header, card or empty layout for each entry, and onBindViewHolder fills it in. Collapse state is
 * not kept here: it is read from the activity's selectedItems by category id each time a type is
 * chosen or a view is bound. Items in a collapsed category become empty rows, and row taps go to
 * the listener's onRowClicked overloads.
 */
package st.babyli.babylist.data.registry

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import st.babyli.babylist.BabyListApplication
import st.babyli.babylist.R
import st.babyli.babylist.activities.RegistryActivity
import st.babyli.babylist.data.AddItemAttribution
import st.babyli.babylist.data.CurrencyFormatter
import st.babyli.babylist.data.feed.UniversalOfferAdapter
import st.babyli.babylist.data.models.Category
import st.babyli.babylist.data.models.CategoryWithRegItems
import st.babyli.babylist.data.models.RegItem
import st.babyli.babylist.databinding.CategoryHeaderBinding
import st.babyli.babylist.databinding.RegistryListCardBinding
import st.babyli.babylist.helpers.AccessibilityHelper

/**
 * mContext supplies the collapse flags and string resources; mListener may be null, and each click
 * handler checks it before calling.
 */
class RegistryListAdapter(
    private var mContext: RegistryActivity,
    private var mListener: RegistryListAdapterOnClickListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds Category and RegItem objects in display order; setItems replaces it as a whole.
     */
    private var registryList: List<Any> = emptyList()
    private val mInflater: LayoutInflater
    /**
     * Set in setItems to every input category in input order, including groups that were skipped
     * while flattening.
     */
    var categories: List<Category> = emptyList()

    init {
        mInflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    /**
     * Returns -1 for anything that is neither a RegItem nor a Category, including the null that
     * getItem gives for a position past the end.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is RegItem -> {
                // An item whose category is collapsed is bound to the empty_item layout, so it
                // takes no card space and needs no view to be removed.
                if (isCategoryCollapsed(item.categoryId)) {
                    EMPTY_REGISTRY_VIEW
                } else {
                    REGISTRY_VIEW
                }
            }
            is Category -> CATEGORY_VIEW
            else -> -1
        }
    }

    /**
     * True means collapsed; the flag is looked up in the activity by category id on every call.
     */
    private fun isCategoryCollapsed(categoryId: Int): Boolean {
        return mContext.selectedItems.get(categoryId)
    }

    override fun getItemCount(): Int {
        return registryList.size
    }

    /**
     * Both EMPTY_REGISTRY_VIEW and the -1 fallback inflate the empty_item layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == CATEGORY_VIEW) {
            val view = mInflater.inflate(R.layout.category_header, parent, false)
            return CategoryViewHolder(view)
        } else if (viewType == REGISTRY_VIEW) {
            val view = mInflater.inflate(R.layout.registry_list_card, parent, false)
            return RegistryItemViewHolder(view)
        } else {
            val view = mInflater.inflate(R.layout.empty_item, parent, false)
            return EmptyRegistryItemViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemViewType = getItemViewType(position)
        if (itemViewType == -1) {
            Log.d(RegistryListAdapter::class.java.name, "onBindViewHolder: -1")
        }

        // Only REGISTRY_VIEW rows get card binding; empty rows are left as inflated.
        if (itemViewType == REGISTRY_VIEW) {
            val `object` = registryList[position]
            if (`object` is RegItem) {
                configureRegistryItemViewHolder(holder as RegistryItemViewHolder, `object`)
            }
        } else if (itemViewType != EMPTY_REGISTRY_VIEW) {
            configureCategoryViewHolder(holder as CategoryViewHolder, position)
        }
    }

    /**
     * Title is "name (count)" for a non-empty category, e.g. "Nursery (5)", and just the name when
     * the category is empty.
     */
    private fun configureCategoryViewHolder(catHolder: CategoryViewHolder, position: Int) {
        val cat: Category = getItem(position) as Category

        catHolder.mLock.visibility = if (cat.isPrivate) View.VISIBLE else View.GONE
        if (!cat.isEmpty) {
            val s = cat.name + " (" + cat.itemCount + ")"
            catHolder.mTitle.text = s
        } else {
            catHolder.mTitle.text = cat.name
        }

        catHolder.imgCollapse.visibility = View.VISIBLE
        // Copies the activity's flag into the Category model so the two agree after each bind.
        cat.isCollapsed = mContext.selectedItems.get(cat.id)
        if (cat.isCollapsed) {
            // The arrow is at 0 degrees when collapsed and 180 when expanded, and its content
            // description names the action a tap will perform.
            catHolder.imgCollapse.rotation = 0f
            catHolder.imgCollapse.contentDescription = mContext.getString(R.string.cd_expand)
        } else {
            catHolder.imgCollapse.rotation = 180f
            catHolder.imgCollapse.contentDescription = mContext.getString(R.string.cd_collapse)
        }

        // Passes the position captured at bind time, whereas the card listener reads
        // getAdapterPosition at click time; taps on an empty category are ignored.
        catHolder.mView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (mListener != null && !cat.isEmpty) {
                    mListener?.onRowClicked(position, cat)
                }
            }
        })
    }

    private fun configureRegistryItemViewHolder(regHolder: RegistryItemViewHolder, registryItem: RegItem) {
        // Repeats the view-type check, hiding the card if its category is collapsed when it is
        // bound.
        if (isCategoryCollapsed(registryItem.categoryId)) {
            regHolder.mView.visibility = View.GONE
            return
        }
        regHolder.mView.visibility = View.VISIBLE
        regHolder.mTitle.text = registryItem.title
        // This price may be replaced below by the lowest offer price in the ordinary-item branch.
        regHolder.mPrice.text = registryItem.price
        // INVISIBLE rather than GONE keeps the badge space, so the layout does not shift between
        // cards.
        regHolder.mFavoriteBadge.visibility = (if (registryItem.isFavorite) View.VISIBLE else View.INVISIBLE)
        regHolder.mGroupGiftBadge.visibility = (if (registryItem.isGroupGift) View.VISIBLE else View.INVISIBLE)
        regHolder.mView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (mListener != null) {
                    // Looks the row up at click time so inserts or removals made after binding do
                    // not send the wrong item; NO_POSITION during a pending layout is ignored.
                    val position = regHolder.getAdapterPosition()
                    if (position == RecyclerView.NO_POSITION) return
                    val o = registryList[position]
                    if (o is Category) mListener?.onRowClicked(position, o)
                    else if (o is RegItem) mListener?.onRowClicked(position, o)
                }
            }
        })

        // Image priority: a pending local image first, the placeholder drawable when the URL is
        // empty, otherwise the large image URL.
        val pendingImage = registryItem.pendingImage
        if (pendingImage != null) {
            Picasso.get().load(pendingImage).into(regHolder.mImageView)
        } else if (registryItem.imageLargeURL.length == 0) {
            Picasso.get().load(R.drawable.category_placeholder).into(regHolder.mImageView)
        } else {
            Picasso.get().load(registryItem.imageLargeURL).into(regHolder.mImageView)
        }
        AccessibilityHelper.describeImage(regHolder.mImageView, registryItem.title)
        setPurchasedViewVisibility(regHolder, registryItem)

        // For gift cards the disclaimer takes the price's place, and the price stays INVISIBLE so
        // it keeps its space.
        if (registryItem.isBabylistGiftCard) {
            regHolder.tvGiftCardDisclaimer.visibility = View.VISIBLE
            regHolder.mPrice.visibility = View.INVISIBLE
        } else {
            regHolder.tvGiftCardDisclaimer.visibility = View.GONE
            regHolder.mPrice.visibility = View.VISIBLE
        }

        // Favors, cash funds, gift cards and external registry items show neither offer icons nor
        // the "from" label.
        if (registryItem.isFavor || registryItem.isCashFund || registryItem.isBabylistGiftCard || registryItem.isExternalRegistry) {
            regHolder.offersRecycler.visibility = View.INVISIBLE
            regHolder.tvFrom.visibility = View.INVISIBLE
        } else if (registryItem.isGroupGift) {
            regHolder.tvFrom.visibility = View.INVISIBLE
            showOffersRecycler(regHolder, registryItem)
        } else {
            showOffersRecycler(regHolder, registryItem)

            // Drops offers with a blank price, then takes the minimum parsed price; an unparsable
            // price counts as Double.MAX_VALUE. Example: prices "20.00", "" and "15.00" leave
            // 20.00 and 15.00, so 15.00 is chosen.
            val lowestPriceOffer = registryItem.itemOffersWithPrimary
                .filter { !it.price.isNullOrBlank() }
                .minByOrNull { it.priceAsDouble ?: Double.MAX_VALUE }

            val priceDouble = lowestPriceOffer?.priceAsDouble ?: Double.MAX_VALUE
            // When no offer has a usable price the sentinel stays Double.MAX_VALUE and the price
            // text becomes empty.
            val priceFormatted = if (priceDouble != Double.MAX_VALUE) CurrencyFormatter.format(priceDouble, true) else ""
            regHolder.mPrice.text = priceFormatted
            // "from" appears only when there are two or more offers, marking the shown price as
            // the lowest of several.
            regHolder.tvFrom.visibility =
                if (registryItem.itemOffersWithPrimary.size <= 1) View.INVISIBLE else View.VISIBLE
        }
    }

    /**
     * The stripe is hidden for gift cards and for items without reservations; otherwise it starts
     * visible with a checkmark, and the branches below set its text.
     */
    private fun setPurchasedViewVisibility(regHolder: RegistryItemViewHolder, registryItem: RegItem) {
        if (registryItem.isBabylistGiftCard) {
            regHolder.stripeLayout.visibility = View.GONE
            return
        }
        if (registryItem.reservations.isNullOrEmpty()) {
            regHolder.stripeLayout.visibility = View.GONE
            return
        }

        regHolder.stripeLayout.visibility = View.VISIBLE
        regHolder.purchasedCheckmark.visibility = View.VISIBLE
        val purchasedCount = registryItem.purchasedQuantity

        // Cash funds show a pluralized contribution count based on reservedQuantity.
        if (registryItem.isCashFund) {
            val quantityString = BabyListApplication.get().resources
                .getQuantityString(R.plurals.contributions, registryItem.reservedQuantity, registryItem.reservedQuantity)
            regHolder.tvReservationStatus.text = quantityString
        } else if (registryItem.isGroupGift ||
            (registryItem.reservations?.any { it.isGroupGiftContribution } == true)
        ) {
            // Applies to group gifts and to items with any group-gift contribution. With a funded
            // amount above zero it shows that amount, and the checkmark appears only once funding
            // reaches the goal, e.g. 80 of 100 hides it and 100 of 100 shows it.
            if (registryItem.isGroupGift && registryItem.groupGiftFundedAmount > 0) {
                regHolder.tvReservationStatus.text = mContext.getString(R.string.gg_funded_amount, CurrencyFormatter.format(registryItem.groupGiftFundedAmount))
                regHolder.purchasedCheckmark.visibility =
                    if (registryItem.groupGiftFundedAmount >= registryItem.groupGiftGoalAmount) View.VISIBLE else View.GONE
            } else if (registryItem.reservations?.any { !it.isGroupGiftContribution } == true) {
                val nonGgRes = registryItem.reservations?.filter { !it.isGroupGiftContribution }
                // The any check above already proved this list non-empty, so the else branch hides
                // the stripe only as a fallback.
                if(nonGgRes?.isNotEmpty()==true){
                    val text =
                        if (nonGgRes.any { it.isPurchased }) {
                            mContext.getString(R.string.registry_item_marked_purchased)
                        } else if (registryItem.reservedQuantity > 0) {
                            mContext.getString(R.string.registry_item_reserved)
                        } else {
                            ""
                        }
                    regHolder.tvReservationStatus.text = text
                }else{
                    regHolder.stripeLayout.visibility = View.GONE
                }
            } else {
                regHolder.stripeLayout.visibility = View.GONE
            }
        } else if (registryItem.totalQuantity > 1) {
            // For quantities above one, a purchased count takes precedence over a reserved count.
            // Example: total 3 with 1 purchased formats the "purchased quantity of" string with 1
            // and 3.
            if (purchasedCount > 0) {
                regHolder.tvReservationStatus.text = String.format(
                    mContext.getString(R.string.registry_item_purchased_quantity_of),
                    purchasedCount,
                    registryItem.totalQuantity
                )
            } else if (registryItem.reservedQuantity > 0) {
                regHolder.tvReservationStatus.text = String.format(
                    mContext.getString(R.string.registry_item_reserved_quantity_of),
                    registryItem.reservedQuantity,
                    registryItem.totalQuantity
                )
            }
        } else if (registryItem.totalQuantity > 0) {
            // For a single-quantity item, only a purchased or reserved status is shown, without
            // counts.
            regHolder.tvReservationStatus.text =
                if (purchasedCount > 0) {
                    mContext.getString(R.string.registry_item_marked_purchased)
                } else if (registryItem.reservedQuantity > 0) {
                    mContext.getString(R.string.registry_item_reserved)
                } else {
                    ""
                }
        } else if (registryItem.totalQuantity == -1) {
            // A total of -1 gets count-only strings with no "of total" part, again preferring
            // purchased over reserved.
            regHolder.tvReservationStatus.text =
                when {
                    purchasedCount > 0 -> mContext.getString(R.string.registry_item_purchased_quantity, purchasedCount)
                    registryItem.reservedQuantity > 0 -> mContext.getString(
                        R.string.registry_item_reserved_quantity,
                        registryItem.reservedQuantity
                    )
                    else -> ""
                }
        }
    }

    /**
     * Holder for empty rows; the forced unwrap throws if given a null view.
     */
    class EmptyRegistryItemViewHolder(view: View?) : RecyclerView.ViewHolder(view!!)

    /**
     * Caches the header's title, lock icon and collapse arrow from the view binding.
     */
    class CategoryViewHolder(var mView: View) : RecyclerView.ViewHolder(mView) {
        var binding: CategoryHeaderBinding = CategoryHeaderBinding.bind(mView)
        val mTitle: TextView
        val mLock: ImageView
        val imgCollapse: ImageView

        init {
            mTitle = binding.title
            mLock = binding.lockImageView
            imgCollapse = binding.imgCollapse
        }
    }

    /**
     * Caches every card view that binding touches, so each bind avoids repeated lookups.
     */
    class RegistryItemViewHolder(var mView: View) : RecyclerView.ViewHolder(mView) {
        var binding: RegistryListCardBinding
        var mImageView: ImageView
        var mTitle: TextView
        var mPrice: TextView
        var mFavoriteBadge: ImageView
        var mGroupGiftBadge: ImageView
        var tvFrom: TextView
        var tvGiftCardDisclaimer: TextView

        var offersRecycler: RecyclerView
        var stripeLayout: LinearLayout
        var purchasedCheckmark: ImageView
        var tvReservationStatus: TextView

        init {
            binding = RegistryListCardBinding.bind(mView)
            mTitle = binding.title
            mPrice = binding.price
            mImageView = binding.itemImage
            mFavoriteBadge = binding.favoriteBadge
            mGroupGiftBadge = binding.groupGiftBadge
            tvFrom = binding.tvFrom
            tvGiftCardDisclaimer = binding.tvGiftCardDisclaimer
            offersRecycler = binding.recyclerOfferIcons
            stripeLayout = binding.llStripe
            purchasedCheckmark = binding.ivCheckmark
            tvReservationStatus = binding.tvStatus
        }
    }

    /**
     * Returns null when position is at or past the end; a negative position still indexes the list
     * and throws.
     */
    fun getItem(position: Int): Any? {
        return if (registryList.size > position) {
            registryList[position]
        } else {
            null
        }
    }


    /**
     * The two overloads are told apart by the clicked item's type.
     */
    interface RegistryListAdapterOnClickListener {
        fun onRowClicked(position: Int, item: Category)
        fun onRowClicked(position: Int, item: RegItem)
    }

    /**
     * Builds a new offer adapter and horizontal layout manager on every bind. Suppressing layout
     * and nested scrolling keeps the icon strip static inside the scrolling registry list.
     */
    private fun showOffersRecycler(regHolder: RegistryItemViewHolder, registryItem: RegItem) {
        regHolder.offersRecycler.visibility = View.VISIBLE
        regHolder.offersRecycler.adapter = UniversalOfferAdapter(
            regHolder.offersRecycler.context,
            registryItem.itemOffersWithPrimary,
            true,
            AddItemAttribution.REGISTRY
        )
        regHolder.offersRecycler.layoutManager = LinearLayoutManager(
            regHolder.offersRecycler.context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        regHolder.offersRecycler.suppressLayout(true)
        regHolder.offersRecycler.isNestedScrollingEnabled = false
    }

    /**
     * Appends each group's flattened entries but skips a group whose category already equals an
     * entry in the built list. notifyDataSetChanged then rebinds every row.
     */
    fun setItems(categoriesWithRegItems: List<CategoryWithRegItems>) {
        val list = mutableListOf<Any>()
        categories = categoriesWithRegItems.map { it.category }
        for (categoryWithRegItems in categoriesWithRegItems) {
            if (!list.contains(categoryWithRegItems.category)) {
                val flattenList = categoryWithRegItems.flattenList(true)
                list.addAll(flattenList)
            }
        }
        registryList = list
        notifyDataSetChanged()
    }

    fun setOnClickListener(listener: RegistryListAdapterOnClickListener?) {
        mListener = listener
    }

    /**
     * Matches by id rather than identity and returns -1 when no item matches.
     */
    fun getPositionForItem(regItem: RegItem): Int = registryList.indexOfFirst { it is RegItem && it.id == regItem.id }

    companion object {
        /**
         * The view-type constants are 0 to 2, leaving -1 as the marker for an entry of unknown
         * type.
         */
        private const val CATEGORY_VIEW = 0
        private const val REGISTRY_VIEW = 1
        private const val EMPTY_REGISTRY_VIEW = 2
    }
}
