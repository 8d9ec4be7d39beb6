package st.babyli.babylist.feature.orders.details

import androidx.compose.runtime.Composable
import unnamed.AlertOption
import unnamed.bottomAlertModalContent
import kotlinx.collections.immutable.toPersistentSet
import unnamed.unString

@Composable
fun OrderDetailsOptionsBottomSheetScreen.OptionsSheetState.OrderDetailsOptionsBottomSheetUi(
) {
    // Cancel is kept out of the regular options and passed as the destructive action, and takeIf
    // drops it when showCancelButton is false. It still sends Select, so the presenter handles it
    // like any other option.
    bottomAlertModalContent(
        actions = OrderDetailsOptionsBottomSheetScreen.OptionsSheetState.options.map { option ->
            AlertOption(
                text = unString(option.titleRes)
            ) {
                eventSink.invoke(
                    OrderDetailsOptionsBottomSheetScreen.OptionsSheetEvent.Select(option)
                )

            }
        }.toPersistentSet(),
        title = unString(2132017894),
        onDismiss = {
            eventSink.invoke(OrderDetailsOptionsBottomSheetScreen.OptionsSheetEvent.Dismiss)
        },
        destructiveAction = AlertOption(
            text = unString(st.babyli.babylist.lib.mobile.R.string.cancel),
            action = {
                eventSink.invoke(
                    OrderDetailsOptionsBottomSheetScreen.OptionsSheetEvent.Select(
                        OrderDetailsOptionsBottomSheetScreen.OrderOption.CancelOrder
                    )
                )
            }
        ).takeIf { showCancelButton }
    )
}
