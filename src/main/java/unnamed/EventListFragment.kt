/*
 * Shows a two-column grid of catalog items for a brand, fed by a view model that loads the brand
 * in its own scope. onCreateView inflates the layout and keeps a holder of the root and list.
 * onViewCreated uses that holder to set up the grid, adapter and three observers, and
 * onDestroyView drops it. The event location from the arguments, defaulting to SHOP, is shared by
 * the app bar and the adapter.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import st.babyli.babylist.feature.appbar.AppBarScreen
import st.babyli.babylist.model.catalog.Brand
import st.babyli.babylist.ui.activity.CatalogActivity

class EventListFragment : CatalogScreenFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside the view's lifetime
     * and onViewCreated does nothing if the list view was not found.
     */
    private var binding: RecyclerHolder? = null
    private val viewModel by viewModels<EventListViewModel>()
    /**
     * Read lazily under "eventLocation", using the typed getSerializable on Android 13 and later
     * and a cast before that.
     */
    private val eventLocation by lazy {
        val args = arguments
        val location = if (args != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getSerializable(
                    "eventLocation",
                    AnalyticsEvents.EventLocation::class.java,
                )
            } else {
                @Suppress("DEPRECATION")
                args.getSerializable("eventLocation") as? AnalyticsEvents.EventLocation
            }
        } else {
            null
        }
        // A missing argument bundle, a missing key or a value of another type all fall back to
        // SHOP.
        location ?: AnalyticsEvents.EventLocation.SHOP
    }

    override fun attachActivity(activity: CatalogActivity) {
        activity.setAppBarContent(
            activity.composeView,
            AppBarScreen(eventLocation, showBackChevron = true),
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.fragment_event_list, container, false)
        val recyclerView = ViewBindingUtils.findChildViewById(view, R.id.eventList) as RecyclerView?
        return if (recyclerView != null) {
            // The cast relies on the layout's root being a ConstraintLayout.
            val layout = view as ConstraintLayout
            binding = RecyclerHolder(layout, recyclerView)
            layout
        } else {
            // Names the missing view by its resource name.
            Assertions.fail(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.eventList)}",
            )
            null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { binding ->
            val recyclerView = binding.recyclerView
            val layoutManager = GridLayoutManager(context, 2)
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Reads the adapter on every span query, so the CatalogAdapter must be set on
                    // the list before layout runs, as it is further down.
                    val adapter = (binding.recyclerView).adapter as CatalogAdapter
                    // Make the first item span both columns when it is a brand
                    return if (position == 0 && adapter.getItem(position) is Brand) 2 else 1
                }
            }
            recyclerView.layoutManager = layoutManager
            recyclerView.setHasFixedSize(true)

            val catalogAdapter = CatalogAdapter((activity as CatalogActivity), eventLocation)
            recyclerView.adapter = catalogAdapter

            // A missing brand name becomes an empty string.
            val brand = arguments?.getString("brand").orEmpty()
            // getInt gives 0 for an absent key, so 0 is treated as no brand id and passed on as
            // null.
            val brandId = arguments?.getInt("brandId")?.takeIf { it != 0 }

            val model = viewModel
            // Loading is flagged before the load is launched in the view model's scope, which is
            // not tied to this view.
            model.loadingState.value = true
            model.viewModelScope.launch {
                model.loadBrand(brand, brandId)
            }
            // All three observers use the view lifecycle, so they stop when the view is destroyed
            // even if the fragment lives on.
            viewModel.brandsData.observe(viewLifecycleOwner, ListObserver(0, this, binding))
            viewModel.pagesData.observe(viewLifecycleOwner, PaginationObserver(this, binding))
            viewModel.loadingState.observe(
                viewLifecycleOwner,
                ErrorObserver(this, 2),
            )
        }
    }
}
