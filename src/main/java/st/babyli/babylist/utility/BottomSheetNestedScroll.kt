package st.babyli.babylist.utility

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.Velocity

/**
 * The nested scroll connection of a list inside a bottom sheet: a fling the list leaves over while
 * it is not at its top stays with the list, so it does not drag (or dismiss) the sheet.
 */
@Composable
fun rememberBottomSheetNestedScrollConnection(listState: LazyListState): NestedScrollConnection =
    remember(listState) {
        object : NestedScrollConnection {
            override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity =
                if (listState.canScrollBackward) available else Velocity.Zero
        }
    }
