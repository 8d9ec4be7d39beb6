package unnamed

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.MarkAsPurchasedState

/** The icons of a registry item's purchases section (its over-reserved banner and row buttons). */
object PurchasesUiIcons {
    val warning: @Composable RowScope.() -> Unit = { BLIcons.ErrorExclamationFilled(Modifier.size(20.dp)) }
    val edit: @Composable BoxScope.() -> Unit = { BLIcons.Edit(Modifier.size(20.dp)) }
    val remove: @Composable BoxScope.() -> Unit = { BLIcons.Close(Modifier.size(20.dp), contentDescription = stringResource(R.string.close_label)) }
}

/** The icon of a reservation row's button that marks the reservation purchased. */
@Composable
fun ReservationIcon(reservation: MarkAsPurchasedState.Row.Reservation) = BLIcons.Check(Modifier.size(20.dp))
