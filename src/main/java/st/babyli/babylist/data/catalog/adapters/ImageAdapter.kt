/*
 * Supplies a list with exactly one row: a square ViewPager of catalog images and videos plus a
 * page indicator. getView inflates that row once, sizes the pager to the screen width and stores a
 * CatalogImageViewPagerAdapter and a PageIndicator in the lateinit fields. updateAdapter swaps in
 * new data and rebuilds the pager adapter, so getView must have run before it is called.
 */
package st.babyli.babylist.data.catalog.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout

import androidx.viewpager.widget.ViewPager

import st.babyli.babylist.R
import st.babyli.babylist.data.catalog.CatalogImageViewPagerAdapter
import st.babyli.babylist.data.catalog.ImageURL
import st.babyli.babylist.helpers.PageIndicator

class ImageAdapter(
    private val mContext: Context,
    private var mImages: List<ImageURL>,
    private var mVideoURLs: List<String>,
    var mItemTitle: String?,
    val isItemUpdated: Boolean
) : BaseAdapter() {
    /**
     * Starts as isItemUpdated in init and is passed to each new pager adapter; updateAdapter
     * overwrites it.
     */
    var isGalleryEnabled: Boolean
    private lateinit var mViewPager: ViewPager
    private lateinit var mImageAdapter: CatalogImageViewPagerAdapter
    private lateinit var mPageIndicator: PageIndicator

    override fun getCount(): Int {
        return 1
    }

    override fun getItem(position: Int): Any? = null
    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val res: View
        var view = convertView
        // A recycled convertView is returned unchanged, so the pager keeps its existing adapter;
        // new data reaches it only through updateAdapter.
        if (view == null) {
            val layoutInflater =
                mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            view = layoutInflater.inflate(R.layout.catalog_image_pager_cell, parent, false)
            val imageVPContainer = view.findViewById(R.id.imageViewPager) as ViewPager
            mViewPager = imageVPContainer
            // Square pager sized to the screen width
            val vpParams = imageVPContainer.layoutParams
            val dMetrics = mContext.resources.displayMetrics
            val width = dMetrics.widthPixels
            // Height equals width, so a display 1080 pixels wide gives a 1080 by 1080 pager.
            val height = width
            vpParams?.width = width
            vpParams?.height = height
            mViewPager.layoutParams = vpParams
            mImageAdapter = CatalogImageViewPagerAdapter(
                mContext, mImages, mVideoURLs,
                mItemTitle, isGalleryEnabled
            )
            mViewPager.adapter = mImageAdapter
            val indicatorLayout: LinearLayout =
                view.findViewById(R.id.page_indicator)
            mPageIndicator =
                PageIndicator(indicatorLayout, mViewPager, mImages.size, mVideoURLs.size)
        }
        res = view

        return res
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    fun updateAdapter(
        images: List<ImageURL>,
        videos: List<String>,
        itemTitle: String?,
        isItemUpdated: Boolean
    ) {
        mImages = images
        mVideoURLs = videos
        mItemTitle = itemTitle
        isGalleryEnabled = isItemUpdated
        // A new adapter replaces the old one rather than changing it. If getView has not yet
        // created the row, reading mViewPager throws UninitializedPropertyAccessException.
        mImageAdapter = CatalogImageViewPagerAdapter(
            mContext,
            mImages,
            mVideoURLs,
            itemTitle,
            isItemUpdated
        )
        mViewPager.adapter = mImageAdapter
        // Passes image and video counts separately, in the same order as the PageIndicator
        // constructor call in getView.
        mPageIndicator.update(mImages.size, mVideoURLs.size)
    }

    init {
        isGalleryEnabled = isItemUpdated
    }
}
