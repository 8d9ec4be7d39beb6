/*
 * Models a dropdown menu's state (whether it is open, its items and its offset) as a parcelable
 * value, plus a sealed set of events the UI reports through eventSink. The offset is parceled by a
 * custom parceler that writes it as two raw dp floats.
 */
package unnamed

import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.DpOffset
import kotlinx.collections.immutable.persistentListOf
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.WriteWith
import android.os.Parcel
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier

/**
 * The defaults describe a closed, empty menu at zero offset whose event sink ignores every event.
 */
@Parcelize
public data class DropdownMenuState(
    val expanded: Boolean = false,
    val items: List<Item> = persistentListOf(),
    val offset: @WriteWith<DpOffsetParceler> DpOffset = DpOffset.Zero,
    @IgnoredOnParcel
    val eventSink: (DropdownMenuEvent) -> Unit = { }
) : Parcelable {
    // A menu reports one of three events: close, open with an arbitrary context value, or a click
    // on one item.
    @Immutable
    public sealed interface DropdownMenuEvent {
        @Immutable
        public data object CloseMenu : DropdownMenuEvent

        @Immutable
        public data class OpenMenu(val menuContext: Any) : DropdownMenuEvent

        @Immutable
        public data class OnClickItem(val item: Item) : DropdownMenuEvent
    }

    @Immutable
    @Parcelize
    public data class Item(
        @field:StringRes @param:StringRes public val titleRes: Int,
        public val trailingIcon: (@Composable (modifier: Modifier) -> Unit)? = null,
    ) : Parcelable
}

/** Writes a menu offset as its two dp values. */
object DpOffsetParceler : Parceler<DpOffset> {
    /**
     * Reads x before y, the same order write uses; reading them the other way round would swap the
     * offset's axes.
     */
    override fun create(parcel: Parcel): DpOffset = DpOffset(parcel.readFloat().dp, parcel.readFloat().dp)

    /**
     * Writes the plain dp numbers, so an offset of (2.dp, 8.dp) is stored as the floats 2 then 8.
     */
    override fun DpOffset.write(parcel: Parcel, flags: Int) {
        parcel.writeFloat(x.value)
        parcel.writeFloat(y.value)
    }
}
