/*
 * Feeds a ViewPager with a product's media, with images first and then videos. Image pages load
 * through Picasso and video pages load their URL in a WebView. instantiateItem attaches the page
 * and returns that same view as its key, which isViewFromObject compares by identity and
 * destroyItem removes. When isGalleryEnabled is set, tapping a page calls startGalleryFragment,
 * which bundles every URL and the tapped position for a GalleryFragment shown by the hosting
 * activity.
 */
package st.babyli.babylist.data.catalog

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.viewpager.widget.PagerAdapter

import com.squareup.picasso.Picasso

import kotlin.math.roundToInt

import st.babyli.babylist.R
import st.babyli.babylist.activities.CartActivity
import st.babyli.babylist.activities.catalog.CatalogActivity
import st.babyli.babylist.data.ErrorHandler
import st.babyli.babylist.fragments.GalleryFragment

internal class CatalogImageViewPagerAdapter(
    var mContext: Context,
    var mUrls: List<ImageURL>,
    var mVideoURLs: List<String>,
    var mItemTitle: String?,
    var isGalleryEnabled: Boolean
) : PagerAdapter() {
    /**
     * Images and videos share one index space, so 3 images and 2 videos give 5 pages.
     */
    override fun getCount(): Int {
        return mUrls.size + mVideoURLs.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object` as LinearLayout
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val layout: View
        val itemView: WebView
        val inflater = mContext
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // Positions below mUrls.size are images, and the rest index mVideoURLs after subtracting
        // mUrls.size. With 3 images, position 4 loads mVideoURLs[1] and is labelled Video #2.
        if (position < mUrls.size) {
            layout = inflater.inflate(R.layout.catalog_item_image_view, container, false)
            val imageView = layout.findViewById<View>(R.id.imageView) as ImageView
            val imageURL = getImage(position) as ImageURL
            // An entry without a URL still gets a page, which shows the category placeholder
            // drawable.
            if (imageURL.url == null) {
                Picasso
                    .get()
                    .load(R.drawable.category_placeholder)
                    .into(imageView)
            } else {
                // Exceptions raised while building the Picasso request are passed to ErrorHandler
                // with the URL text, so page creation continues.
                try {
                    Picasso
                        .get()
                        .load(imageURL.url.toString())
                        .e(R.drawable.category_placeholder)
                        .into(imageView)
                } catch (e: Exception) {
                    ErrorHandler.recordCatalogImageException(e, null, imageURL.url.toString())
                }

            }
            imageView.contentDescription = "Image #" + (position + 1)
        }
        else {
            val videoLinkString = mVideoURLs[position - mUrls.size]
            layout = inflater.inflate(R.layout.catalog_item_video_view, container, false)
            itemView = layout.findViewById<View>(R.id.youtube_layout) as WebView
            val webSettings = itemView.settings
            webSettings.javaScriptEnabled = true
            // Screen size comes from the hosting Activity's real display, through Activity.display
            // on API 30 and later or WindowManager.defaultDisplay below that.
            val display = Point()
            val activity = mContext as? Activity
            if (activity != null) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                    activity.display?.getRealSize(display)
                }
                else {
                    activity.windowManager.defaultDisplay.getRealSize(display)
                }
            }
            // Height for a 16:9 video filling the screen width
            itemView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (display.x / 1.77).roundToInt())
            itemView.loadUrl(videoLinkString)
            itemView.contentDescription = "Video #" + (position + 1 - mUrls.size)
        }


        // The listener captures this page's position, so the gallery opens on the tapped item,
        // counting images before videos.
        if (isGalleryEnabled) {
            layout.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    startGalleryFragment(mUrls, mVideoURLs, position)
                }
            })
        }

        container.addView(layout)

        return layout
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as LinearLayout)
    }

    fun getImage(position: Int): Any {
        return mUrls[position]
    }

    fun startGalleryFragment(images: List<ImageURL>, videos: List<String>?, position: Int) {
        val dialog  = GalleryFragment()

        val args = Bundle()
        val imageList = ArrayList<String>()

        for (image in images) {
            imageList.add(image.url.toString())
        }
        if (imageList.isEmpty()) {
            args.putStringArrayList("st.babyli.babylist.IMAGES_URLS_KEY", ArrayList<String>())
        }
        else {
            args.putStringArrayList("st.babyli.babylist.IMAGES_URLS_KEY", imageList)
        }

        // Videos are passed only when the list is an ArrayList at runtime. Otherwise
        // VIDEOS_URLS_KEY is absent from the Bundle.
        val videoList = videos as? ArrayList<String>
        if (videoList != null) {
            args.putStringArrayList("st.babyli.babylist.VIDEOS_URLS_KEY", videoList)
        }
        args.putInt("st.babyli.babylist.POSITION_KEY", position)
        args.putString("st.babyli.babylist.TITLE_KEY", mItemTitle ?: "")

        dialog.arguments = args

        val context = mContext
        // The fragment is shown only for CatalogActivity and CartActivity hosts. In a CartActivity
        // it goes through supportFragmentManager, with slide animations for both forward and back
        // navigation.
        when (context) {
            is CatalogActivity -> context.navigateTo(dialog)
            is CartActivity -> {
                val transaction = context.supportFragmentManager.beginTransaction()
                transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right)
                transaction.b(R.id.fl_cart_fragment_container, dialog)
                transaction.g(null)
                transaction.h()
            }
        }
    }



}
