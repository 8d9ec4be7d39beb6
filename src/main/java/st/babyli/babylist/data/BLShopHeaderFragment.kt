/*
 * Shows a header with a title and subtitle, and can underline a phrase inside the subtitle and
 * open a page when the subtitle is tapped. Callers build instances through newInstance, which
 * stores the values in the argument bundle. onCreateView reads them back, binds the views and
 * wires the tap to openHelpPage, which starts ReadOnlyBrowserActivity in FAQ mode with slide
 * animations. The binding exists only between onCreateView and onDestroyView.
 */
package st.babyli.babylist.data

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import st.babyli.babylist.R
import st.babyli.babylist.activities.BaseActivity
import st.babyli.babylist.activities.ReadOnlyBrowserActivity
import st.babyli.babylist.databinding.ShopHeaderBinding

class BLShopHeaderFragment : Fragment() {

    companion object {
        private const val TITLE_ARG_KEY = "bl_store_header_title"
        private const val SUBTITLE_ARG_KEY = "bl_store_header_subtitle"
        private const val EMPHASIS_ARG_KEY = "bl_store_header_emphasis"
        private const val DESTINATION_ARG_KEY = "bl_store_header_destination"


        /**
         * With emphasis null, the subtitle is shown plain. With emphasis set but destination null
         * or blank, the phrase is underlined but taps do nothing.
         */
        @JvmStatic
        fun newInstance(
            title: String,
            subtitle: String,
            emphasisText: String? = null,
            destination: String? = null
        ) : BLShopHeaderFragment {
            val instance = BLShopHeaderFragment()
            instance.arguments = Bundle().apply {
                putString(TITLE_ARG_KEY, title)
                putString(SUBTITLE_ARG_KEY, subtitle)
                putString(EMPHASIS_ARG_KEY, emphasisText)
                putString(DESTINATION_ARG_KEY, destination)
            }
            return instance
        }

        /**
         * Fills the same argument keys as the other overload, taking the values from a Callout's
         * fields.
         */
        @JvmStatic
        fun newInstance(callout: Callout) : BLShopHeaderFragment {
            val instance = BLShopHeaderFragment()
            instance.arguments = Bundle().apply {
                putString(TITLE_ARG_KEY, callout.title)
                putString(SUBTITLE_ARG_KEY, callout.subtitle)
                putString(EMPHASIS_ARG_KEY, callout.emphasis)
                putString(DESTINATION_ARG_KEY, callout.destinationUrl)
            }
            return instance
        }
    }


    /**
     * It is assigned in onCreateView by casting the host activity, and that cast fails if the host
     * is not a BaseActivity. openHelpPage relies on it to start the browser and apply the
     * transition.
     */
    private lateinit var baseActivity: BaseActivity

    private var binding: ShopHeaderBinding? = null
    private var title: String? = null
    private var subtitle: String? = null
    

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View? {
        // Uses the fragment's own layoutInflater rather than the inflater parameter, and does not
        // attach the view to container.
        binding = ShopHeaderBinding.inflate(layoutInflater)

        title = requireArguments().getString(TITLE_ARG_KEY)
        subtitle = requireArguments().getString(SUBTITLE_ARG_KEY)
        baseActivity = activity as BaseActivity

        val emphasis = requireArguments().getString(EMPHASIS_ARG_KEY)
        val destination = requireArguments().getString(DESTINATION_ARG_KEY)
        
        binding?.apply {
            tvTitle.text = title
            tvSubtitle.apply {
                // The underline is applied only when emphasis occurs in subtitle; a null subtitle
                // makes contains yield null, which is not true. Example: subtitle "See our return
                // policy" with emphasis "return policy" gives startIndex 8 and an underline from 8
                // up to 21. Only the first occurrence is underlined.
                if (emphasis != null && subtitle?.contains(emphasis) == true)  {
                    val startIndex = subtitle?.indexOf(emphasis) ?: -1
                    val spannableStringBuilder =
                        SpannableStringBuilder().append(subtitle)

                    if (startIndex != -1) {
                        spannableStringBuilder.setSpan(
                            UnderlineSpan(),
                            startIndex,
                            startIndex + emphasis.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                    text = spannableStringBuilder
                    // Taps do nothing when destination is null or blank, even though the phrase
                    // stays underlined.
                    setOnClickListener {
                        if (!destination.isNullOrBlank()) openHelpPage(destination)
                    }
                } else {
                    text = subtitle
                    setOnClickListener {}
                }
            }
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the view hierarchy is not held after the view is destroyed. Other uses go
        // through binding?. and tolerate null.
        binding = null
    }

    private fun openHelpPage(url: String) {
        val intent = Intent(baseActivity, ReadOnlyBrowserActivity::class.java)
        intent.putExtras(
            ReadOnlyBrowserActivity.createBundle(url, url, ReadOnlyBrowserActivity.Mode.FAQ)
        )
        baseActivity.startActivity(intent)
        // Applies the slide transition right after starting the activity.
        baseActivity.overridePendingTransition(
            R.anim.enter_from_right,
            R.anim.exit_to_left
        )

    }

}
