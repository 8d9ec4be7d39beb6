/*
 * Shows the user's active credits and line items in two collapsible list sections. onCreateView
 * looks up each required child view and stores them in a CreditsBinding. onViewCreated then
 * observes the repository's store for the view's lifetime and fills both lists whenever a value
 * arrives. loadCredits starts the load that fills that store. binding is cleared in onDestroyView,
 * and each later use checks it, so callbacks arriving after the view is gone change nothing.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.textview.MaterialTextView
import st.babyli.babylist.model.valueOrNull

class CreditsFragment : BaseBindingFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.credits, container, false)

        // Reports the first required child view that is missing.
        fun missingView(id: Int): View? {
            // If throwMissingView returns instead of throwing, onCreateView returns null and the
            // fragment gets no view.
            ViewBindingErrors.throwMissingView("Missing required view with ID: " + view.resources.getResourceName(id))
            return null
        }

        val activeCreditsHeader = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.activeCreditsHeader)
            ?: return missingView(R.id.activeCreditsHeader)
        val lineItemsSectionHeader = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.lineItemsSectionHeader)
            ?: return missingView(R.id.lineItemsSectionHeader)
        val lineItemsDivider = ViewBindings.findChildViewById<View>(view, R.id.lineItemsDivider)
            ?: return missingView(R.id.lineItemsDivider)
        val activeCreditsToggle = ViewBindings.findChildViewById<ImageView>(view, R.id.activeCreditsToggle)
            ?: return missingView(R.id.activeCreditsToggle)
        val lineItemsToggle = ViewBindings.findChildViewById<ImageView>(view, R.id.lineItemsToggle)
            ?: return missingView(R.id.lineItemsToggle)
        val emptyState = ViewBindings.findChildViewById<LinearLayout>(view, R.id.emptyState)
            ?: return missingView(R.id.emptyState)
        val activeCreditsList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.activeCreditsList)
            ?: return missingView(R.id.activeCreditsList)
        val lineItemsList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.lineItemsList)
            ?: return missingView(R.id.lineItemsList)
        // The two title views are only checked for presence; they are not kept in the binding.
        ViewBindings.findChildViewById<MaterialTextView>(view, R.id.activeCreditsTitle)
            ?: return missingView(R.id.activeCreditsTitle)
        ViewBindings.findChildViewById<MaterialTextView>(view, R.id.lineItemsTitle)
            ?: return missingView(R.id.lineItemsTitle)

        val root = view as LinearLayout
        binding = CreditsBinding(
            root,
            activeCreditsHeader,
            lineItemsSectionHeader,
            lineItemsDivider,
            activeCreditsToggle,
            lineItemsToggle,
            emptyState,
            activeCreditsList,
            lineItemsList
        )
        return root
    }

    override fun setupViews() {
    }

    override fun refreshViews() {
    }

    /**
     * The load runs in the view lifecycle's scope, so it is cancelled when the view is destroyed.
     * viewLifecycleOwner throws if this is called while no view exists.
     */
    override fun loadCredits() {
        // Nothing else loads the user's credits: the store is filled here, and the observer
        // below draws it.
        viewLifecycleOwner.lifecycleScope.launch { userCreditRepository.load() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Does nothing when the view has already been destroyed.
        with(binding ?: return) {
            // Each resume asks the line-items list to redraw and lay itself out again.
            lineItemsList.apply {
                invalidate()
                requestLayout()
                forceLayout()
            }
        }
    }

    /**
     * A visible list is hidden and its icon set to expand_less. A hidden list is shown with
     * expand_more.
     */
    fun toggleSection(icon: ImageView, listView: RecyclerView) {
        if (listView.isVisible) {
            icon.setImageDrawable(requireContext().getDrawable(R.drawable.ic_expand_less))
            listView.isGone = true
        } else {
            icon.setImageDrawable(requireContext().getDrawable(R.drawable.ic_expand_more))
            listView.isVisible = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed and resume
        // with a new view.
        userCreditRepository.store.asLiveData().observe(
            viewLifecycleOwner
        ) { result ->
            val data = result.valueOrNull
            // A result without a value, and an already-destroyed view, leave the screen as it was.
            if (data != null) {
                with(binding ?: return@observe) {
                    val materialDivider = lineItemsDivider
                    val activeCreditsListView = activeCreditsList
                    val activeCreditsSectionHeader = activeCreditsHeader
                    val lineItemsListView = lineItemsList

                    // Each emission builds a new layout manager and adapter. The list then has its
                    // layout suppressed and nested scrolling turned off.
                    activeCreditsListView.layoutManager = LinearLayoutManager(context)
                    activeCreditsListView.adapter = CreditListAdapter(data.activeCredits.map { CreditRow.ActiveCredit(it) })
                    activeCreditsListView.suppressLayout(true)
                    activeCreditsListView.isNestedScrollingEnabled = false

                    // The empty state depends only on line items. With no line items it is shown
                    // even when there are active credits, and the whole line-items section is
                    // hidden.
                    if (data.lineItems.isNotEmpty()) {
                        lineItemsListView.layoutManager = LinearLayoutManager(context)
                        lineItemsListView.adapter = CreditListAdapter(data.lineItems.map { CreditRow.LineItemState(it) })
                        lineItemsListView.suppressLayout(true)
                        lineItemsListView.isNestedScrollingEnabled = false
                        // The list is forced open only when the section was hidden before. A
                        // header that was already visible keeps whatever collapsed or expanded
                        // state the user left it in.
                        if (lineItemsSectionHeader.isGone) {
                            lineItemsListView.isVisible = true
                        }
                        lineItemsSectionHeader.isVisible = true
                        materialDivider.isVisible = true
                        emptyState.isGone = true
                    } else {
                        lineItemsSectionHeader.isGone = true
                        lineItemsListView.isGone = true
                        materialDivider.isGone = true
                        emptyState.isVisible = true
                    }

                    // Click listeners are set again on each emission, replacing the previous ones.
                    activeCreditsSectionHeader.setOnClickListener {
                        toggleSection(
                            icon = activeCreditsToggle,
                            listView = activeCreditsListView
                        )
                    }

                    lineItemsSectionHeader.setOnClickListener {
                        toggleSection(
                            icon = lineItemsToggle,
                            listView = lineItemsListView
                        )
                    }
                }
            }
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: CreditsBinding? = null

    /**
     * Must be assigned before onViewCreated or loadCredits runs, or reading it throws.
     */
    lateinit var userCreditRepository: GroupGiftCreditsLoader
}
