/*
 * Holds a tooltip title and body that default to empty, with an optional event type.
 */
package st.babyli.babylist.model.catalog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CatalogTooltip(
    val title: String = "",
    val body: String = "",
    val eventType: String? = null
) : Parcelable
