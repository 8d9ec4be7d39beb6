package st.babyli.babylist.feature.registry.wishlist.create

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import unnamed.CardSurfaces
import unnamed.ClickableCard
import unnamed.BlScaffold as ScreenScaffold
import unnamed.resolveText

@Composable
fun HolidayOptionCard(
    holiday: SelectHolidayScreen.Holiday,
    modifier: Modifier = Modifier,
    onHolidaySelected: (SelectHolidayScreen.Holiday) -> Unit
) {
    // The whole card is the tap target, and the holiday label doubles as its accessibility click
    // label.
    ClickableCard(
        modifier = modifier,
        cardSurface = CardSurfaces.Option,
        widthFraction = 1f,
        onClickLabel = resolveText(holiday.label),
        onClick = { onHolidaySelected(holiday) },
        modifierContent = { contentModifier ->
            HolidayOptionContent(
                modifier = contentModifier,
                holiday = holiday
            )
        }
    )
}

@Composable
fun SelectHolidayUi(
    modifier: Modifier,
    state: SelectHolidayScreen.State,
) {
    // Back is sent through the event sink rather than a navigator, so the presenter decides what
    // Back does.
    ScreenScaffold(
        modifier = modifier,
        onNavAction = { state.eventSink(SelectHolidayScreen.Event.Back) }
    ) { contentModifier ->
        SelectHolidayContent(
            modifier = contentModifier,
            state = state
        )
    }
}
