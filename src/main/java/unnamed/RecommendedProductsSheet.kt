/*
 * Shows a bottom-sheet dialog fragment with a toast for a registry item and a list of recommended
 * products that can be added next. onCreateView binds the views, and onViewCreated reads the
 * "from" and "reg_item" arguments, fills the RecyclerView with a header followed by the
 * recommended products, and starts a composable that follows regItemFlow. Add requests from the
 * adapter go to addItem or addAddableProduct, which run on lifecycleScope and pass their Result to
 * onItemAdded. onItemAdded updates regItemFlow, tracks the add and refreshes the rows.
 * initialAddedItem and regItemFlow are set only in onViewCreated, so the add paths and the toast
 * need it to have run with a non-null "reg_item".
 */
package unnamed

import st.babyli.babylist.data.ErrorHandler

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textview.MaterialTextView
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import st.babyli.babylist.model.catalog.CatalogItem
import st.babyli.babylist.model.product.AddableProduct
import st.babyli.babylist.api.exception.ApiException
import st.babyli.babylist.model.AddItemSource
import st.babyli.babylist.model.DataResult
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.model.registry.RegItem
import st.babyli.babylist.model.registry.Registry
import st.babyli.babylist.model.registry.RegistryCategory
import st.babyli.babylist.utility.EventTracker
import timber.log.Timber

/**
 * Dialog fragment whose lifecycle callbacks build the sheet; getTheme supplies the bottom-sheet
 * dialog style.
 */
class RecommendedProductsSheet : HiltInjectedFragment() {

    /**
     * Holds views only between onCreateView and onDestroyView; later callers use safe calls, so
     * results that arrive after the view is gone skip the row refresh.
     */
    private var binding: RecommendedProductsBinding? = null

    @Inject
    lateinit var registryRepo: ActiveRegistryRepository

    @Inject
    lateinit var registryFlowHelper: RegItemListViewModel

    @Inject
    lateinit var fragmentHelper: FragmentHelper

    /**
     * Lazy, so requireActivity runs on first use (onViewCreated or onDismiss), when the fragment
     * is attached.
     */
    private val viewModel by lazy { BottomSheetNavigator(requireActivity()) }

    @Inject
    lateinit var eventTracker: EventTracker

    /**
     * The host activity, assigned in onViewCreated; its showLoading and hideLoading bracket each
     * add request.
     */
    private lateinit var dialogContext: AppActivity
    /**
     * The item from the "reg_item" argument; its addNextRecommendation supplies productIds and
     * modelVersion for tracking.
     */
    internal lateinit var initialAddedItem: RegItem
    /**
     * Item shown by the toast; starts as the argument item and is replaced by each added or edited
     * item.
     */
    private lateinit var regItemFlow: MutableStateFlow<RegItem>
    override fun getTheme(): Int {
        return R.style.BottomSheetDialog
    }

    private lateinit var addItemLauncher: ActivityResultLauncher<RegistryRoute>
    /**
     * Analytics location from the "from" argument, PDP when absent; used for the shown and dismiss
     * events.
     */
    private lateinit var from: AnalyticsEvents.EventLocation
    /**
     * Set in onViewCreated and cancelled in onDestroyView.
     */
    internal var recommendationsController: VisibleItemTracker? = null

    /**
     * Handles the outcome of adding a recommended product: on success the added item is shown,
     * tracked and the list is refreshed; on failure an error is shown.
     */
    internal fun onItemAdded(result: Result<RegItem>, eventDetail: String?) {
        result.onSuccess { item ->
            val indexOf = initialAddedItem
                .addNextRecommendation
                .productIds
                .indexOf(item.productId)
            val position = indexOf
                .takeIf { indexOf >= 0 }
                ?.plus(other = 1)
            // The loader is hidden on both the success and failure paths before anything else
            // runs.
            dialogContext.hideLoading()
            regItemFlow.value = item
            // Without a loaded registry the tracking call is skipped, but the toast still switches
            // to the new item.
            val registry = registryRepo.getRegistry2()
            if (registry != null) {
                // A quick add, as DirectAddToRegistryHandler tracks one; the model version and
                // position go as the second label and first index.
                EventTracker.trackRegistryItemEvent(
                    eventTracker,
                    item,
                    AnalyticsEvents.EventLocation.NEXT_ADD_RECOMMENDER,
                    registry,
                    false,
                    eventDetail,
                    AnalyticsEvents.EventType.QUICK_ADD,
                    secondLabel = initialAddedItem.addNextRecommendation.modelVersion,
                    firstIndex = position,
                )
            }
            // The adapter is null once the view is destroyed, and then no rows are refreshed.
            val adapter = binding?.recyclerView?.adapter as? RecommendedProductsAdapter
            adapter?.viewHolders?.forEach { holder ->
                holder.refresh()
            }
        }.onFailure { error ->
            dialogContext.hideLoading()
            // An ApiException shows the error from its response; any other failure shows a generic
            // error using the fragment's context.
            if (error is ApiException) {
                ErrorHandler.showError(error.response, false)
            } else {
                ErrorHandler.showError(requireContext(), null)
            }
        }
    }

    /** Adds a recommended product (one, from the given page) to the registry, with the loader shown. */
    internal fun addItem(item: CatalogItem, url: String) {
        // The coroutine belongs to the fragment's lifecycle, so destroying the fragment cancels it
        // before onItemAdded runs.
        lifecycleScope.launch {
            dialogContext.showLoading(false)
            // The request is tagged ADD_NEXT and uses the catalog item's generic product ID and
            // large image URL; the brand becomes the tracking detail.
            val result = registryFlowHelper.addItem(AddItemSource.ADD_NEXT, url, item.genericProductId, 1, false, item.imageLargeURL)
            onItemAdded(result, item.brand)
        }
    }

    /** Adds a product as given to the registry; the loader cannot be dismissed while it runs. */
    internal fun addAddableProduct(product: AddableProduct) {
        lifecycleScope.launch {
            dialogContext.showLoading(false)
            // The product's brand is passed on as the tracking detail.
            val result = registryFlowHelper.addProduct(product, false, null)
            onItemAdded(result, product.productBrand)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate because activity-result launchers must be registered before the
        // fragment starts.
        addItemLauncher = registerForActivityResult(
            AddItemContract(),
            // An added or edited item refreshes the list; an edit also shows the edited item.
            ActivityResultCallback<RegistryChange?> { change ->
                if (change != null) {
                    (binding?.recyclerView?.adapter as? RecommendedProductsAdapter)?.viewHolders?.forEach { it.refresh() }
                    if (change is RegistryChange.ItemEdited) regItemFlow.value = change.item
                }
            }
        )
    }

    /**
     * Binds the views by hand: each required child is checked in turn, and missingId always names
     * the next one checked. For example, if the header is absent, missingId is R.id.header and the
     * exception names it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_recommended_products, container, false)
        var missingId = R.id.close_button
        val closeButton = ViewBindings.findChildViewById<ImageView>(view, R.id.close_button)
        if (closeButton != null) {
            missingId = R.id.header
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.header) != null) {
                missingId = R.id.compose_view
                val composeView = ViewBindings.findChildViewById<ComposeView>(view, R.id.compose_view)
                if (composeView != null) {
                    missingId = R.id.recycler_view
                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_view)
                    if (recyclerView != null) {
                        missingId = R.id.title
                        if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.title) != null) {
                            // The title is checked for presence but is not kept in the binding.
                            val root = view as LinearLayout
                            binding = RecommendedProductsBinding(root, closeButton, composeView, recyclerView)
                            return root
                        }
                    }
                }
            }
        }
        // Reached only when one of the five required views is missing.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The tracker's work is cancelled while the binding still exists, and then the binding is
        // dropped.
        recommendationsController?.cancelAll()
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The dismiss is tracked with the stored location, and then the navigator is closed.
        EventTracker.runTracking(
            DismissTrackingAction(eventTracker, from)
        )
        viewModel.close()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the fragment is not attached, or if the activity is not an AppActivity.
        dialogContext = activity!! as AppActivity
        this.from =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireArguments().getSerializable(
                    "from",
                    AnalyticsEvents.EventLocation::class.java
                )
            } else {
                requireArguments().getSerializable("from") as? AnalyticsEvents.EventLocation
            } ?: AnalyticsEvents.EventLocation.PDP

        // Same version split as above, for the parcelable item.
        val regItem: RegItem? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable(
                "reg_item",
                RegItem::class.java
            )
        } else {
            requireArguments().getParcelable<RegItem>("reg_item")
        }
        // A missing item is logged and the sheet dismissed; initialAddedItem and regItemFlow are
        // then never assigned.
        if (regItem == null) {
            Timber.e(IllegalArgumentException("RegItem was null"))
            dismiss()
            return
        }
        this.initialAddedItem = regItem
        this.regItemFlow = MutableStateFlow(regItem)
        EventTracker.runTracking(
            RegItemShownTracking(eventTracker, regItem, from)
        )
        // Stops quietly if the view was not bound.
        val binding = binding ?: return
        val recyclerView = binding.recyclerView
        // No views are set up while the activity is finishing or destroyed.
        if (dialogContext.isFinishing ||
            dialogContext.isDestroyed
        ) {
            return
        }
        binding.closeButton.setOnClickListener {
            dismiss()
        }
        binding.composeView.run {
            // The composition is disposed when the view detaches from its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
            setContent {
                ItemAddedToast()
            }
        }
        val config = RecommendedProductsAdapter.Config(AddItemSource.ADD_NEXT)
        val currentItem = regItemFlow.value
        // The list always starts with Header: three recommended products give four entries, with
        // Header at index 0.
        val items = listOf(RecommendedProductsAdapter.Item.Header) + currentItem
            .addNextRecommendation
            .recommendedProducts
            .map(RecommendedProductsAdapter.Item::Product)
        // The adapter's add callbacks are this sheet's addItem and addAddableProduct.
        recyclerView.adapter = RecommendedProductsAdapter(
            regItem = currentItem,
            items = items,
            config = config,
            bottomSheetNavigator = viewModel,
            onAddProduct = this::addItem,
            onAddAddableProduct = this::addAddableProduct,
        )
        val layoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = layoutManager
        // The tracker receives the same item list for keys, and a copy of it for the visibility
        // callback, which gets this sheet.
        recommendationsController = VisibleItemTracker(
            scope = lifecycleScope,
            itemKeyProvider = ItemKeyProvider(
                items = items,
            ),
            onVisible = RecommendationClickTracker(
                items = ArrayList(items),
                viewModel = this,
            ),
        )
        // The scroll listener receives both this sheet and the layout manager set above.
        recyclerView.addOnScrollListener(
            RecommendedScrollListener(
                sheet = this,
                layoutManager = layoutManager,
            ),
        )
        // Let the sheet's container take the full height.
        (requireView().parent as? ViewGroup)?.let { parent ->
            parent.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast relies on the bottom-sheet theme from getTheme; the show listener is set before
        // the dialog is returned.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(
            ExpandOnShowListener()
        )
        return dialog
    }

    @Composable
    private fun ItemAddedToast() {
        // Registry state is collected, and registry stays null until the repository has a value.
        val registryResult: DataResult<Registry> by registryRepo.state.collectAsState()
        val registry: Registry? = registryResult.getValueOrNull()
        val item: RegItem by regItemFlow.collectAsState()
        // Keyed only on the item's category ID, so a registry that loads later does not recompute
        // this; a null registry or no matching category gives the default category.
        val category: RegistryCategory = remember(item.categoryId) {
            val registry = registry
            registry
                ?.categories
                ?.firstOrNull { candidate: RegistryCategory ->
                    candidate.id == item.categoryId
                }
                ?: registryRepo.getDefaultCategory()
        }
        // The content fades whenever the item ID or the category ID changes.
        AnimatedContent(
            targetState = Pair(item.id, category.id),
            transitionSpec = {
                fadeIn() togetherWith fadeOut()
            },
        ) {
            ItemAddedContent(registry, category, item)
        }
    }
}
