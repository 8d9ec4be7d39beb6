/*
 * Declares the cart's loading child screen and its empty UI state, parceled as one placeholder int
 * so that restoring it always returns the same singleton.
 */
package st.babyli.babylist.feature.cart.loading

import android.os.Parcel
import android.os.Parcelable
import com.slack.circuit.runtime.CircuitUiState
import st.babyli.babylist.feature.cart.CartChildScreen

data object CartLoadingScreen : CartChildScreen {

    data object CartLoadingState : CircuitUiState

    @JvmField
    val CREATOR : Parcelable.Creator<CartLoadingScreen> = object : Parcelable.Creator<CartLoadingScreen> {
        override fun createFromParcel(parcel: Parcel): CartLoadingScreen {
            // Consumes the int written by writeToParcel so the parcel position stays aligned; its
            // value is ignored.
            parcel.readInt()
            return CartLoadingScreen
        }

        override fun newArray(size: Int): Array<CartLoadingScreen?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
