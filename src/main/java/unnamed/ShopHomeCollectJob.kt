/*
 * Keeps a fragment's promotion item list in step with the Shop Home promotional content flow while
 * the fragment's view lifecycle is at least STARTED. repeatOnLifecycle starts collecting on
 * reaching STARTED, cancels on falling below it and restarts on the next start, so no emissions
 * are handled while the view is stopped. run suspends until that lifecycle is destroyed.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import st.babyli.babylist.model.DataResult
import timber.log.Timber

class ShopHomeCollectJob(private val fragment: CatalogCategoryFragment) {
    suspend fun run() {
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.shopHomePromotionalContentRepository.defaultValue.collect { dataResult ->
                val allPromotionItems = fragment.promotionItems
                when (dataResult) {
                    is DataResult.Success -> {
                        // Set all promotion items from the Shop Home collection
                        allPromotionItems.clear()
                        // Replacing rather than appending means repeated emissions never duplicate
                        // items.
                        allPromotionItems.addAll(dataResult.data)

                        // The refresh is skipped when the binding, recycler view or adapter is
                        // absent, but the list itself is still updated.
                        if (fragment.binding?.recyclerView?.adapter != null) {
                            fragment.updateAdapter()
                        }
                    }

                    is DataResult.Failure -> {
                        // The failure is logged and the list emptied, so items from an earlier
                        // success do not remain after a failed load.
                        Timber.e(dataResult.error, "Failed to load Shop Home banner")

                        // Clear promotion items on error
                        allPromotionItems.clear()

                        if (fragment.binding?.recyclerView?.adapter != null) {
                            fragment.updateAdapter()
                        }
                    }
                }
            }
        }
    }
}
