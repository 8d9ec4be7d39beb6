package st.babyli.babylist.feature.orders.details

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource as unString
import unnamed.ActionItem as AlertOption
import unnamed.bottomAlertModalContent
import kotlinx.collections.immutable.toPersistentList
import st.babyli.babylist.R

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
        heading = unString(R.string.order_details_options_bottom_sheet_ui_title),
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
