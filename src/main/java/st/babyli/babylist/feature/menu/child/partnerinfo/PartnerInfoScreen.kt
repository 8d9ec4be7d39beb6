/*
 * A parcelable navigation screen singleton whose State wraps a PartnerInfoState that defaults to
 * PartnerInfoState(true, null, 30). Parceling writes one int, and the creator reads that int back
 * and returns the same object, so no state travels through the parcel.
 */
package st.babyli.babylist.feature.menu.child.partnerinfo

import android.os.Parcel
import android.os.Parcelable

import common.PartnerInfoState

import state.UiState

import navigation.Screen

data object PartnerInfoScreen : Screen, Parcelable {
    data class State(
        val state: PartnerInfoState = PartnerInfoState(true, null, 30)
    ) : UiState

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<PartnerInfoScreen> {
        override fun createFromParcel(p: Parcel): PartnerInfoScreen {
            @Suppress("UNUSED_VARIABLE")
            val marker = p.readInt()
            return PartnerInfoScreen
        }

        override fun newArray(size: Int): Array<PartnerInfoScreen?> = arrayOfNulls(size)
    }
}
