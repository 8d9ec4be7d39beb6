/*
 * Supplies the pages of a ViewPager gallery in which images come first and videos follow, all
 * sharing one position range. Image pages load their URL into a zoomable PhotoView through
 * Picasso, with a placeholder shown while loading. Video pages load their string into a WebView
 * with JavaScript enabled, sized from the display width. Each page is added to the container when
 * it is created and is matched and removed by identity when the pager destroys it.
 */
package st.babyli.babylist.data.catalog.adapters

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import com.github.chrisbanes.photoview.PhotoView
import com.squareup.picasso.Picasso
import kotlin.math.roundToInt
import st.babyli.babylist.R
import st.babyli.babylist.data.ErrorHandler

class CatalogItemGalleryImageAdapter(
    private val mContext: Context,
    private var mImageURLs: ArrayList<String>,
    private var mVideoURLs: ArrayList<String>,
): PagerAdapter() {

    fun getImage(position: Int): String {
        return mImageURLs[position]
    }

    /**
     * With 3 images and 2 videos the count is 5, where positions 0 to 2 are images and 3 to 4 are
     * videos.
     */
    override fun getCount() = mImageURLs.size + mVideoURLs.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val layoutInflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val itemView = if (position < mImageURLs.size) {
            val image_layout = layoutInflater.inflate(R.layout.catalog_item_gallery_image_view, container, false)
            val imageView = image_layout.findViewById<PhotoView>(R.id.photo_view)
            val imageString = getImage(position)
            // If building or starting the request throws, the placeholder drawable is shown
            // instead and the exception is reported together with the URL that failed.
            try {
                Picasso.get().load(imageString).also {
                    it.placeholder(R.drawable.category_placeholder)
                }.into(imageView)
            } catch (e: Exception) {
                Picasso.get().load(R.drawable.category_placeholder).into(imageView)
                ErrorHandler.recordCatalogImageException(e, null, imageString)
            }
            image_layout
        } else {
            val video_layout = layoutInflater.inflate(R.layout.catalog_item_video_view, container, false)
            // Video positions are offset by the image count, so with 3 images position 4 reads
            // video entry 1.
            val youTubeVideoId = mVideoURLs[position - mImageURLs.size]

            val youtubeplayerview = video_layout.findViewById<WebView>(R.id.youtube_layout)
            youtubeplayerview.settings.javaScriptEnabled = true
            val point = Point()
            // The display size is read only when the context is an Activity; otherwise the point
            // stays at 0 by 0 and the computed height is 0.
            if (mContext is Activity) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val display = mContext.getDisplay()
                    display?.getRealSize(point)
                } else {
                    val wm = mContext.getWindowManager()
                    val display = wm.getDefaultDisplay()
                    display.getRealSize(point)
                }
            }
            // The height is the real display width divided by 1.77 and rounded, so a
            // 1080-pixel-wide display gives 610.
            youtubeplayerview.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (point.x / 1.77).roundToInt()
            )

            // The entry is passed to loadUrl as it is, so it has to be a loadable URL.
            youtubeplayerview.loadUrl(youTubeVideoId)

            video_layout
        }
        container.addView(itemView)
        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The object is the view that instantiateItem returned, and it is cast to LinearLayout
        // before removal.
        container.removeView(`object` as LinearLayout)
    }

    /**
     * A page matches only when the view is the very same object that instantiateItem returned.
     */
    override fun isViewFromObject(view: View, `object`: Any) = view === `object` as LinearLayout
}
