/*
 * Defines the Circuit screen that lists one checklist category's reg items, with its UI events,
 * its state of header and item rows, and a hand-written Parcelable form. The parcel holds the
 * name, then the item count, then each item, and createFromParcel reads them back in that order.
 */
package st.babyli.babylist.feature.registry.checklist.regitem

import android.os.Parcel
import android.os.Parcelable
import st.babyli.babylist.feature.registry.main.RegistryScreen
import unnamed.RegItem as ChecklistRegItem
import kotlinx.collections.immutable.ImmutableList
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.CircuitUiState
import com.slack.circuit.runtime.screen.Screen

data class RegistryChecklistCategoryRegItemsScreen(
    val categoryName: String,
    val regItems: List<ChecklistRegItem>
) : Screen {
    sealed interface RegItemEvent : CircuitUiEvent {
        data object BackPressed : RegItemEvent
        data class CardClicked(val regItemId: Int) : RegItemEvent
        data class EditClicked(val regItemId: Int) : RegItemEvent
    }

    data class State(
        val categoryName: String,
        val rows: ImmutableList<Row>,
        val eventSink: (RegItemEvent) -> Unit,
    ) : CircuitUiState {
        sealed interface Row {
            data class HeaderRow(val title: String) : Row
            data class RegItemRow(val regItemState: RegistryScreen.RegItemState) : Row
        }
    }

    /**
     * Android rebuilds a parcelled screen by looking up the static CREATOR field, which this named
     * companion provides.
     */
    companion object CREATOR : Parcelable.Creator<RegistryChecklistCategoryRegItemsScreen> {
        override fun createFromParcel(parcel: Parcel): RegistryChecklistCategoryRegItemsScreen {
            // The !! makes a missing name or item throw instead of building a screen with nulls.
            val categoryName = parcel.readString()!!
            val regItemsSize = parcel.readInt()
            // With a count of 3, List(3) calls readParcelable three times, matching the three
            // writeParcelable calls in writeToParcel.
            val regItems = List(regItemsSize) { parcel.readParcelable<ChecklistRegItem>(ChecklistRegItem::class.java.classLoader)!! }
            return RegistryChecklistCategoryRegItemsScreen(categoryName, regItems)
        }

        override fun newArray(size: Int): Array<RegistryChecklistCategoryRegItemsScreen?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(categoryName)
        parcel.writeInt(regItems.size)
        regItems.forEach { parcel.writeParcelable(it, flags) }
    }
}
