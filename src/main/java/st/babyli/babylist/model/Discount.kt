/*
 * Parcelable discount with text and name; @Parcelize generates the parceling code.
 */
package st.babyli.babylist.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Discount(val text: String, val name: String): Parcelable
