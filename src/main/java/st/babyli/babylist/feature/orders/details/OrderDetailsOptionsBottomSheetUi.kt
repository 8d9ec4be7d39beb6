package st.babyli.babylist.feature.orders.details

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource as unString
import unnamed.ActionItem as AlertOption
import unnamed.bottomAlertModalContent
import kotlinx.collections.immutable.toPersistentList

@Composable
fun OrderDetailsOptionsBottomSheetScreen.OptionsSheetState.OrderDetailsOptionsBottomSheetUi(
) {
    // Cancel is kept out of the regular options and passed as the sheet's last option, and takeIf
    // drops it when showCancelButton is false. It still sends OptionSelected, so the presenter
    // handles it like any other option.
    bottomAlertModalContent(
        items = OrderDetailsOptionsBottomSheetScreen.OptionsSheetState.options.map { option ->
            AlertOption(
                text = unString(option.labelRes)
            ) {
                eventSink.invoke(
                    OrderDetailsOptionsBottomSheetScreen.OptionsSheetEvent.OptionSelected(option)
                )

            }
        }.toPersistentList(),
        heading = unString(2132017894),
        onDismiss = {
            eventSink.invoke(OrderDetailsOptionsBottomSheetScreen.OptionsSheetEvent.Dismiss)
        },
        tertiary = AlertOption(
            text = unString(st.babyli.babylist.lib.mobile.R.string.cancel),
            onClick = {
                eventSink.invoke(
                    OrderDetailsOptionsBottomSheetScreen.OptionsSheetEvent.OptionSelected(
                        OrderDetailsOptionsBottomSheetScreen.SheetOption.CancelOrder
                    )
                )
            }
        ).takeIf { showCancelButton }
    )
}
