/*
 * Parcelable similar-item summary with ids, a thumbnail and an optional title.
 */
package st.babyli.babylist.model.registry

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RegistrySimilarItem(
	val id: Int,
	val genericProductId: Int,
	val thumbnail: String,
	val title: String? = null,
) : Parcelable
