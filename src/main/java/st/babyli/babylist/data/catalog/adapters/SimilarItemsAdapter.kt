/*
 * Fills one cell per catalog item with its name, brand, price, thumbnail and an optional
 * star-rating row, for the horizontal list that SimilarItemsCollectionAdapter builds. getView
 * reuses a recycled cell when one is passed in and otherwise inflates the layout. It then sets
 * every field again, so no text, image or rating visibility carries over from the item the cell
 * showed before.
 */
package st.babyli.babylist.data.catalog.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.squareup.picasso.Picasso
import com.willy.ratingbar.ScaleRatingBar
import st.babyli.babylist.R
import st.babyli.babylist.data.catalog.CatalogGenericItem
import st.babyli.babylist.helpers.AccessibilityHelper

class SimilarItemsAdapter(var mContext: Context, var mItems: List<CatalogGenericItem>) : BaseAdapter() {

    override fun getCount(): Int {
        return mItems.size
    }

    override fun getItem(position: Int): Any {
        return mItems[position]
    }

    override fun getItemId(position: Int): Long {
        // Every row reports id 0, so callers tell items apart by position through getItem, not by
        // id.
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var convertView = convertView

        if (convertView == null) {
            val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = inflater.inflate(R.layout.catalog_similar_item_cell, parent, false)
        }

        val itemNameTextView = convertView!!.findViewById<TextView>(R.id.itemNameTextView)
        val itemImageView = convertView.findViewById<ImageView>(R.id.imageView)
        val priceTextView = convertView.findViewById<TextView>(R.id.priceTextView)
        val brandTextView = convertView.findViewById<TextView>(R.id.itemBrandTextView)

        val item = getItem(position) as CatalogGenericItem
        priceTextView.text = item.priceDisplay

        // A null or empty name, or the literal text "null", clears the label, so a recycled cell
        // never keeps the previous item's name.
        if (!item.name.isNullOrEmpty() && item.name != "null")
            itemNameTextView.text = item.name
        else itemNameTextView.text = ""
        if (!item.brand.isNullOrEmpty() && item.brand != "null")
            brandTextView.text = item.brand
        else brandTextView.text = ""

        val genericImageURL = item.genericImageURL
        if (genericImageURL == null) {
            // With no image object the placeholder drawable is loaded, so the recycled cell's old
            // picture is replaced.
            Picasso.get().load(R.drawable.category_placeholder).into(itemImageView)
        } else {
            val imgurl = genericImageURL.thumbnailURL
            val requestCreator = Picasso.get().load(imgurl.toString())
            requestCreator.e(R.drawable.category_placeholder)
            requestCreator.into(itemImageView)
        }

        // The description uses the raw name even when the label above was cleared.
        AccessibilityHelper.setContentDescription(itemImageView, item.name)

        //ratings
        val ratings = convertView.findViewById<View>(R.id.ll_rating)
        // The row is shown only when the rating is above zero and there is at least one review.
        // For example, a 4.5 rating with 0 reviews stays hidden.
        if (item.averageRating == null || item.averageRating!! <= 0 || item.reviewsCount <= 0) {
            ratings.visibility = View.GONE
        } else {

            ratings.visibility = View.VISIBLE
            val ratingBar = convertView.findViewById<ScaleRatingBar>(R.id.ratingBar)
            ratingBar.setRating(item.averageRating!!.toFloat())
            val tvRating = convertView.findViewById<TextView>(R.id.tvRating)
            // The text shows the review count, not the average, which the bar already shows.
            tvRating.text = item.reviewsCount.toString()
        }
        return convertView
    }
}
