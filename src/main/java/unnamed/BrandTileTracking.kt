package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Tracking details about the location of the brand tile in and among other brand tiles.
 */
@Parcelize
data class BrandTileTracking(
    /** Position of the brand tile in the full list. */
    val positionInFullList: Int,
    /** Row the brand tile is placed in. */
    val placementRow: Int,
    /** Slot of the brand tile in its row. */
    val placementSlotInRow: Int,
    /** Number of columns in the grid. */
    val columnsInGrid: Int,
) : Parcelable
