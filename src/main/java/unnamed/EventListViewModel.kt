package unnamed

import android.widget.Toast
import st.babyli.babylist.App
import st.babyli.babylist.model.catalog.Brand
import st.babyli.babylist.model.catalog.HeroProduct
import androidx.lifecycle.ViewModel

/**
 * A brand's page: the brand (brandsData) and its featured products (pagesData). loadingState is
 * true while a load runs and turns false when the products arrive or a fetch fails.
 */
class EventListViewModel : ViewModel() {
    val brandRepository = BrandRepository(
        App.appComponent.apiClient.get().create(BrandApi::class.java),
        StringResolver(App.appContext()),
    )
    val brandsData = WrappedValue<Brand?>()
    val pagesData = WrappedValue<List<HeroProduct>>()
    val loadingState = WrappedValue<Boolean>()

    /** Loads the brand by [slug] (or [brandId] when known), then its products. */
    suspend fun loadBrand(slug: String, brandId: Int?) {
        with(LoadBrandCoroutine) { run(slug, brandId) }
    }

    suspend fun loadProductsForBrand(brandId: Int) {
        val result = brandRepository.fetchHeroProducts(brandId)
        loadingState.value = false
        result.onSuccess { products -> pagesData.value = products }
        result.onFailure { error ->
            Toast.makeText(App.appContext(), error.message, Toast.LENGTH_LONG).show()
        }
    }
}
