package browser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import st.babyli.babylist.R
import st.babyli.babylist.model.SuggestedSite
import stores.SuggestedSitesAdapter

/**
 * The browser's start page: the suggested sites, two rows that scroll sideways. A tap goes to the
 * hosting activity when it listens for sites.
 */
class BrowserHomeFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.browser_home_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.requireViewById<RecyclerView>(R.id.recycler_view)
        list.layoutManager = GridLayoutManager(requireContext(), 2, GridLayoutManager.HORIZONTAL, false)
        list.adapter = SuggestedSitesAdapter(SuggestedSite.allStores(), activity as? SuggestedSitesAdapter.Listener)
    }
}
