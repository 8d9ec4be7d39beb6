package browser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import st.babyli.babylist.R

/**
 * Covers the web view while the chosen site (its name in the "name" argument) loads; cancelling
 * tells the hosting activity, which then shows the page as it is.
 */
class LoadingFragment : Fragment() {
    interface Callback {
        fun onLoadingCancelled()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.browser_loading_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.requireViewById<TextView>(R.id.title).text = arguments?.getString("name").orEmpty()
        view.requireViewById<View>(R.id.loading_cancel_button).setOnClickListener {
            (activity as? Callback)?.onLoadingCancelled()
        }
    }
}
