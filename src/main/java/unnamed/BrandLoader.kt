/*
 * Fetches a brand by id on the given dispatcher inside the view model's scope and publishes it
 * through brandState.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import st.babyli.babylist.model.catalog.Brand
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineDispatcher

class BrandLoader(
    val brandApi: BrandRepository,
    val dispatcher: CoroutineDispatcher
) : ViewModel() {
    val brandState = WrappedValue<Brand?>(null)

    fun loadBrand(brandId : String) {
        viewModelScope.launch(dispatcher) {
            // Only a successful fetch posts a value, so on failure brandState keeps the null it
            // was created with or the last brand.
            brandApi.fetchBrand(brandId, null).onSuccess { brand ->
                brandState.postValue(brand)
            }
        }
    }
}
