/*
 * Extension on EventListViewModel that fetches a brand, stores it in brandsData and loads its
 * products; on failure it clears loadingState and shows the error message in a long Toast.
 */
package unnamed

import android.widget.Toast
import st.babyli.babylist.App

/**
 * Loads the brand, then its products.
 */
internal object LoadBrandCoroutine {
    suspend fun EventListViewModel.run(
        slug: String,
        brandId: Int?
    ) {
        val result = brandRepository.fetchBrand(slug, brandId)
        result.onSuccess { brand ->
            brandsData.value = brand
            // Only when no id was given must product loading wait for the fetched brand's id.
            if (brandId == null) {
                loadProductsForBrand(brand.id)
            }
        }
        result.onFailure { error ->
            loadingState.value = false
            Toast.makeText(App.appContext(), error.message, Toast.LENGTH_LONG).show()
        }

        // A given id loads products even when the brand fetch failed.
        if (brandId != null) {
            loadProductsForBrand(brandId)
        }
    }
}
