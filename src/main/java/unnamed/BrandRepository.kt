/*
 * Loads brands and hero products from BrandApi and maps each response to model objects inside
 * mapCatching, so any thrown error becomes a failed Result that is logged at debug level and
 * returned unchanged.
 */
package unnamed

import st.babyli.babylist.model.catalog.Brand
import st.babyli.babylist.model.catalog.HeroProduct
import timber.log.Timber

class BrandRepository(val api: BrandApi, val strings: StringResolver) {

    suspend fun fetchBrand(slug: String?, batchSize: Int?): Result<Brand> {
        return api.getBrand(slug, batchSize)
            .mapCatching { response ->
                // Get brand data
                val apiBrand = response.brand
                // A missing brand, or a mapper result of null, throws IllegalStateException with
                // the resolved string as its message.
                checkNotNull(apiBrand?.let { BrandMappers.toBrand(it) }) {
                    strings.getString(R.string.brand_repository)
                }
            }
            .onFailure { e ->
                Timber.d(e)
            }
    }

    suspend fun fetchHeroProducts(brandId: Int): Result<List<HeroProduct>> {
        return api.getBrandProducts(brandId)
            .mapCatching { response ->
                val products = checkNotNull(response).heroProducts ?: emptyList()
                products.map { CatalogMapper.toHeroProduct(it) }
            }
            .onFailure { e ->
                Timber.d(e)
            }
    }
}
