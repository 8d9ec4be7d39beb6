/*
 * Parcelable, Compose-stable record of one group gift contribution: its id, amount, funder name
 * and formatted funding time.
 */
package st.babyli.babylist.model

import android.os.Parcelable
import androidx.compose.runtime.Stable
import kotlinx.parcelize.Parcelize

@Parcelize
@Stable
data class GroupGiftContribution(
        val id: Int,
        val amount: Double,
        val funderName: String,
        val fundedAtFormatted: String
) : Parcelable
