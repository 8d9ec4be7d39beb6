/*
 * Draws the journey step: a scaffold at fixed progress holding a two-column card grid and two
 * centred notes. Each card and the email note call state.eventSink with an Event. Nothing here
 * keeps state, so every choice goes through the presenter.
 */
package st.babyli.babylist.feature.registry.pauseresume.resume.journey

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import unnamed.AppColors
import unnamed.AppShapes as ColorPalette
import unnamed.ResumeOnboardingScaffold

/**
 * progress stays at the constant 0.2f for this step. Dismissing the scaffold sends GoBack, which
 * pops the navigator.
 */
@Composable
fun ResumeJourneyUi(
    modifier: Modifier,
    state: ResumeJourneyScreen.State,
) = ResumeOnboardingScaffold(
    progress = 0.2f,
    modifier = modifier,
    onDismissed = { state.eventSink(ResumeJourneyScreen.Event.GoBack) },
    topBarContent = { Text(text = stringResource(R.string.resume_journey_title)) },
) {
    JourneyGrid(state)

    // This note is plain text with no click handler.
    Text(
        text = stringResource(R.string.resume_journey_find_your_page_later),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyMedium,
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp, horizontal = 32.dp)
    )

    // Only this note is tappable. clickable comes after padding, so the 16dp vertical and 32dp
    // horizontal margins lie outside the tap area.
    Text(
        text = stringResource(R.string.resume_journey_email_notification_suggestion),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyMedium,
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp, horizontal = 32.dp)
            .clickable {
                state.eventSink(ResumeJourneyScreen.Event.OpenResumeEmails)
            }
    )
}

/**
 * The grid has two fixed columns, so the four cards below fill two rows with 16dp gaps in both
 * directions.
 */
@Composable
fun JourneyGrid(state: ResumeJourneyScreen.State) = LazyVerticalGrid(
    columns = GridCells.Fixed(2),
    verticalArrangement = Arrangement.spacedBy(16.dp),
    horizontalArrangement = Arrangement.spacedBy(16.dp),
) {
    // The adoption card sends OpenAdoptionAge. The others send OpenArrivalDate, and only the
    // FamilyBuildingType differs. A new card needs a matching type for the presenter to tell it
    // apart.
    item {
        // PREGNANCY here leads to the date step. The email note also ends up with PREGNANCY but
        // goes straight to the emails screen.
        JourneyCard(
            icon = R.drawable.ic_pregnant_stroke,
            title = R.string.resume_journey_pregnant,
            onClick = {
                state.eventSink(
                    ResumeJourneyScreen.Event.OpenArrivalDate(
                        unnamed.FamilyBuildingType.PREGNANCY
                    )
                )
            },
        )
    }
    item {
        JourneyCard(
            icon = R.drawable.ic_after_arrival,
            title = R.string.resume_journey_waiting_arrival,
            onClick = {
                state.eventSink(
                    ResumeJourneyScreen.Event.OpenArrivalDate(
                        unnamed.FamilyBuildingType.TIMING_THE_ARRIVAL
                    )
                )
            },
        )
    }
    item {
        // This card sends no type; the presenter supplies ADOPTING_AN_OLDER_CHILD.
        JourneyCard(
            icon = R.drawable.ic_adoption,
            title = R.string.resume_journey_adopt,
            onClick = {
                state.eventSink(ResumeJourneyScreen.Event.OpenAdoptionAge)
            },
        )
    }
    item {
        JourneyCard(
            icon = R.drawable.ic_baby_carriage,
            title = R.string.resume_journey_foster,
            onClick = {
                state.eventSink(
                    ResumeJourneyScreen.Event.OpenArrivalDate(
                        unnamed.FamilyBuildingType.FOSTER_PARENTS
                    )
                )
            },
        )
    }
}

/**
 * Modifier order sets the behaviour. Background and border take the card shape, clip keeps the
 * click ripple inside it, and clickable comes before padding, so the whole card responds to taps,
 * margins included.
 */
@Composable
fun JourneyCard(
    icon: Int,
    title: Int,
    onClick: () -> Unit,
) = Column(
    modifier = Modifier
        .background(
            color = AppColors.surface.primary,
            shape = ColorPalette.card,
        )
        .border(
            width = 1.dp,
            color = AppColors.border.subtle,
            shape = ColorPalette.card,
        )
        .clip(ColorPalette.card)
        .clickable { onClick() }
        .padding(horizontal = 16.dp, vertical = 20.dp),
    horizontalAlignment = Alignment.CenterHorizontally,
) {
    // A null contentDescription leaves the icon out of accessibility, so screen readers announce
    // only the title text below.
    Image(
        painter = painterResource(icon),
        contentDescription = null,
        modifier = Modifier.size(64.dp),
    )
    Text(
        text = stringResource(title),
    )
}
