/*
 * Holds a parcelable category with an optional title and URL slug, both defaulting to null.
 */
package st.babyli.babylist.model.catalog

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class CatalogGenericItemCategory(
    val title: String? = null,
    val urlSlug: String? = null
) : Parcelable
