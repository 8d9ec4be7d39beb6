package st.babyli.babylist.data.catalog

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import p.d
import p.t
import st.babyli.babylist.BabyListApplication
import st.babyli.babylist.R
import st.babyli.babylist.api.ApiCallback
import st.babyli.babylist.api.ApiClient
import st.babyli.babylist.navigation.ResultCallback
import st.babyli.babylist.network.endpoints.CatalogCategoriesEndpoint
import st.babyli.babylist.network.endpoints.CatalogItemsEndpoint
import st.babyli.babylist.network.responses.CatalogItemResponse
import st.babyli.babylist.network.responses.CatalogTeaserResponse

data class CatalogCategory(
    var id: Int,
    @SerializedName("image_url")
    private var _imageUrl: String?,
    @SerializedName("items")
    private val itemsResponse: List<CatalogItemResponse>?,
    var catalogItems: List<CatalogItem>? = itemsResponse?.map { CatalogItem(it) },
    var position: Int?,
    var parentId: Int?,
    @SerializedName("preview_image_urls")
    var previewImageUrls: List<String>?,
    var teaser: CatalogTeaserResponse?,
    var title: String,
    @SerializedName("url_slug")
    var urlSlug: String
) : Parcelable {

    companion object {
        /** Bundle Key for a parcelable CatalogCategory. */
        const val PARCELABLE_KEY = "st.babyli.babylist.CATALOG_CATEGORY_PARCELABLE"

        /**
         * Key for a catalog ID.
         */
        var CATALOG_ID_KEY = "st.babyli.babylist.CATALOG_ID_KEY"

        const val COMING_SOON_CATEGORY_ID = 278
        const val NEW_ARRIVALS_CATEGORY_ID = 251
        const val HELP_AND_FAVORS_CATEGORY_ID = 12

        @JvmField
        val CREATOR: Parcelable.Creator<CatalogCategory> = object : Parcelable.Creator<CatalogCategory> {
            override fun createFromParcel(source: Parcel): CatalogCategory = CatalogCategory(source)
            override fun newArray(size: Int): Array<CatalogCategory?> = arrayOfNulls(size)
        }

        private var rootCategories: List<CatalogCategory> = emptyList()

        private var flatCategories: List<CatalogCategory> = emptyList()

        /**
         * Stores the current time as the last time the [CatalogCategory]s were synced, in preferences.
         */
        private fun cacheSyncTime() {
            val application = BabyListApplication.getInstance()

            CoroutineScope(Dispatchers.IO).launch {
                // The time is taken when the IO coroutine runs, not when cacheCategories is
                // called.
                val timestamp = System.currentTimeMillis()
                val preferences = application.getSharedPreferences(application.getString(R.string.user_preference), Context.MODE_PRIVATE)
                preferences.edit().apply {
                    putLong("lastUpdateCategory", timestamp)
                    apply()
                }
            }
        }

        /**
         * Get only the child [CatalogCategory]s for [categoryId].
         */
        private fun childCategoriesFromFlatList(categoryId: Int): List<CatalogCategory> {
            // The flat list is already sorted, so this stable re-sort leaves the order unchanged.
            // It yields an empty list when nothing is cached or no child matches.
            return flatCategories
                .filter { it.parentId == categoryId }
                .sortedBy { it.position }
                .toList()
        }

        /**
         * Store [categories] in our static [rootCategories] and [flatCategories] references and record the
         * sync time.
         */
        fun cacheCategories(categories: List<CatalogCategory>) {
            // Categories with a null position sort first. Stable sorting keeps their input order.
            flatCategories = categories.sortedBy { it.position }.toMutableList()

            // Roots keep the input order and are not sorted by position. A parentId of null or 0
            // both mark a root.
            rootCategories = categories.filter { x -> x.parentId == null || x.parentId == 0 }

            cacheSyncTime()
        }

        /**
         * Get a [CatalogCategory] with a given [catalogId] from the static [flatCategories] if it exists.
         */
        fun getCategoryForID(catalogId: Int): CatalogCategory? {
            // Returns null until cacheCategories has run. With duplicate ids, the first one in
            // position order wins.
            return flatCategories.firstOrNull { it.id == catalogId }
        }

        /**
         * Pulls all catalog categories in a single call.
         */
        fun pullCategories(callback: ResultCallback? = null) {
            ApiClient.getInstance().getCatalogCategories().d(object : ApiCallback<CatalogCategoriesEndpoint>() {
                override fun onFailure(call: d<CatalogCategoriesEndpoint>, throwable: Throwable) {
                    super.onFailure(call, throwable)
                    callback?.onFailure()
                }

                override fun onResponse(call: d<CatalogCategoriesEndpoint>, response: t<CatalogCategoriesEndpoint>) {
                    super.onResponse(call, response)

                    // Categories are cached, and the sync time stored, only when e() passes and a
                    // body is present. Otherwise the existing cache stays.
                    if (response.e() && response.a() != null) {
                        val catalogCategories: List<CatalogCategory> = response.a()!!.categories
                        cacheCategories(catalogCategories)

                        callback?.onSuccess()
                    } else {
                        callback?.onFailure()
                    }
                }
            })
        }

        /**
         * Precached static root [CatalogCategory]s.
         *
         * @return A [List] of the cached root [CatalogCategory] instances.
         */
        fun rootCategories(): List<CatalogCategory> = rootCategories
    }

    /**
     * Helper property to get `imageUrl` with the "f9f9f9" color replaced by "ffffff".
     */
    val imageUrl: String?
        get() = _imageUrl?.replace("f9f9f9", "ffffff")

    /**
     * Search all items of the static [CatalogCategory] for all children categories.
     *
     * @returns A list of [CatalogCategory] that are children of the current [CatalogCategory]
     */
    val childCategories: List<CatalogCategory>
        get() = childCategoriesFromFlatList(id)

    /**
     * Get this [CatalogCategory]'s parent [CatalogCategory]: a different category whose ID is [parentId]
     * and that has this category among its children.
     *
     * @returns Parent [CatalogCategory] or null.
     */
    val parentCategory: CatalogCategory?
        get() {
            val parentId = parentId ?: return null
            // Requires that this category, by id, is in the cached list and lists this parent.
            // Otherwise the result is null. A category naming itself as parent is excluded.
            return flatCategories.firstOrNull {
                it.id != id && it.id == parentId && it.childCategories.any { cat -> cat.id == id }
            }
        }

    /**
     * Convenience function: the image url for the [teaser] property.
     */
    val teaserImageUrl: String?
        get() = teaser?.imageUrl

    /**
     * Convenience function: the text for the [teaser] property.
     */
    val teaserText: String?
        get() = teaser?.text

    // region Parcelable implementation
    private constructor() : this(-1, "", null, null, 0, null, null, null, "", "")

    // Reads must follow the exact order and types used in writeToParcel. Moving or adding a field
    // on one side only shifts every later read.
    private constructor(source: Parcel) : this() {
        val categoryTitle: String? = source.readString()
        title = categoryTitle ?: ""

        id = source.readInt()
        // writeValue and readValue keep a null parentId distinct from 0. This matters because both
        // count as root in cacheCategories.
        parentId = source.readValue(Int::class.java.classLoader) as Int?

        catalogItems = mutableListOf<Any?>().apply {
            source.readList(this, CatalogItem::class.java.classLoader)
        }.filterIsInstance(CatalogItem::class.java)

        previewImageUrls = mutableListOf<Any?>().apply {
            source.readList(this, String::class.java.classLoader)
        }.filterIsInstance(String::class.java)

        _imageUrl = source.readString()

        // After unparcelling, teaser is never null. A category written with a null teaser comes
        // back with both strings null.
        teaser = CatalogTeaserResponse(
            source.readString(),
            source.readString()
        )

        position = source.readValue(Int::class.java.classLoader) as Int?
        urlSlug = source.readString() ?: ""
    }

    /**
     * Passes each non-blank preview image url to Picasso.
     */
    private fun cacheImages() {
        // Null or blank urls are skipped.
        previewImageUrls
            ?.filter { it.isNotBlank() }
            ?.forEach { com.squareup.picasso.t.h().m(it) }
    }

    /**
     * Pulls the catalog items for this [CatalogCategory] and hands the result to [callback].
     */
    fun pullItems(
        page: Int?,
        sortField: String?,
        order: String?,
        callback: ApiCallback<CatalogItemsEndpoint>
    ) {
        ApiClient.getInstance().getCatalogItems(id, page, sortField, order).d(callback)
    }

    /**
     * Checks whether this [CatalogCategory] has no child categories.
     */
    fun isCategoryLeaf(): Boolean {
        return childCategories.isEmpty()
    }

    // No file descriptors are written, so this is 0.
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeInt(id)

        dest.writeValue(parentId)
        dest.writeList(catalogItems)
        dest.writeList(previewImageUrls)
        // This writes the getter value, so the unparcelled _imageUrl already has "f9f9f9" replaced
        // by "ffffff". Replacing again on read changes nothing.
        dest.writeString(imageUrl)
        dest.writeString(teaserImageUrl)
        dest.writeString(teaserText)
        dest.writeValue(position)
        dest.writeString(urlSlug)
    }
    // endregion
}
