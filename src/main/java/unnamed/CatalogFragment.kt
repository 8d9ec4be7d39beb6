/*
 * Shows the shop catalog inside a fragment. The source, category and slug read from its arguments
 * set both the host activity's app bar and the Circuit screen that a ComposeView renders. onAttach
 * injects the Circuit instance that onCreateView needs, so injection must run before any view is
 * created. attachActivity installs an app bar whose back chevron depends on those same arguments.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.slack.circuit.foundation.CircuitCompositionLocals
import com.slack.circuit.foundation.CircuitContent
import com.slack.circuit.overlay.ContentWithOverlays
import st.babyli.babylist.feature.appbar.AppBarScreen
import st.babyli.babylist.feature.shop.category.ShopCatalogScreen
import st.babyli.babylist.model.catalog.CatalogCategory
import st.babyli.babylist.ui.activity.CatalogActivity
import com.slack.circuit.foundation.Circuit

class CatalogFragment : CatalogScreenFragment() {
    /**
     * Set by injection in onAttach; because it is lateinit, reading it before then throws.
     */
    lateinit var catalogDependency: Circuit

    /**
     * Read from argument "from"; falls back to EventLocation.SHOP when there are no arguments or
     * no EventLocation under that key.
     */
    private val source: EventLocation by lazy { getSource(this) }
    private val category: CatalogCategory? by lazy { getCategory(this) }
    private val categoryKey: String? by lazy {
        arguments?.getString("slug")
    }

    override fun attachActivity(activity: CatalogActivity) {
        // A back chevron shows whenever a category or a slug was passed; with neither, none is
        // shown.
        val screen = AppBarScreen(source, showBackChevron = category != null || categoryKey != null)
        activity.setAppBarContent(
            activity.composeView,
            screen,
        )
    }

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // Injected from its activity's component when it attaches, as Hilt's fragment bases do.
        (dagger.hilt.android.internal.managers.FragmentComponentManager(this).generatedComponent() as CatalogFragmentInjector)
            .injectCatalogFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val content = ShopCatalogScreen(
            from = source,
            slug = categoryKey,
            category = category,
            isTablet = resources.getBoolean(R.bool.isTablet),
        )
        return ComposeView(requireContext()).apply {
            // Keeps the composition until the fragment's view tree lifecycle is destroyed, so it
            // is disposed with the view rather than on detach from the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Provides the injected Circuit so CircuitContent can resolve a presenter and UI
                // for the screen.
                CircuitCompositionLocals(catalogDependency) {
                    // The product list's filters and dialogs need an overlay host.
                    ContentWithOverlays { CircuitContent(content) }
                }
            }
        }
    }

    companion object {
        private fun getCategory(f: CatalogFragment): CatalogCategory? = f.arguments?.run {
            // API 33 and up use the typed getter; older releases fall back to the deprecated
            // untyped one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable(
                    "category",
                    CatalogCategory::class.java,
                )
            } else {
                @Suppress("DEPRECATION")
                getParcelable<CatalogCategory>("category")
            }
        }

        private fun getSource(f: CatalogFragment): EventLocation = f.arguments?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializable("from", EventLocation::class.java)
            } else {
                @Suppress("DEPRECATION")
                getSerializable("from") as? EventLocation
            }
        } ?: EventLocation.SHOP
    }
}
