/*
 * Lays out the adoption age step as a scaffold holding a two-column grid of tappable cards, one
 * for each entry in ageRanges. Each card joins its title and subtitle strings into one styled
 * text. Tapping a card sends OpenResumeEmails with that entry's AdoptionAge, and dismissing the
 * scaffold sends GoBack. All output goes through state.eventSink, so the UI keeps no selection of
 * its own.
 */
package st.babyli.babylist.feature.registry.pauseresume.resume.adoptionage

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.persistentListOf
import st.babyli.babylist.feature.registry.pauseresume.resume.adoptionage.ResumeAdoptionAgeScreen.ResumeAdoptionAgeEvent.GoBack
import st.babyli.babylist.feature.registry.pauseresume.resume.adoptionage.ResumeAdoptionAgeScreen.ResumeAdoptionAgeEvent.OpenResumeEmails
import unnamed.AdoptionAge
import unnamed.AgeRangeCardData
import unnamed.AppShapes as CardShapes
import unnamed.AppTypography
import unnamed.annotatedStringWithStyles
import unnamed.ResumeOnboardingScaffold
import unnamed.AppColors as ThemeColors
import st.babyli.babylist.R

// Title and subtitle string resources for each selectable age range
val ageRanges = persistentListOf(
    AgeRangeCardData(R.string.resume_adoption_age_ui, R.string.resume_adoption_age_ui_07ca, AdoptionAge.ZeroToThreeMonths),
    AgeRangeCardData(R.string.resume_adoption_age_ui_07cd, R.string.resume_adoption_age_ui_07ce, AdoptionAge.ThreeToSixMonths),
    AgeRangeCardData(R.string.resume_adoption_age_ui_07cf, R.string.resume_adoption_age_ui_07d0, AdoptionAge.SixToTwelveMonths),
    AgeRangeCardData(R.string.resume_adoption_age_ui_07cb, R.string.resume_adoption_age_ui_07cc, AdoptionAge.OneYearPlus),
)

/**
 * Wraps the grid in the onboarding scaffold, and the caller's modifier goes to the scaffold, not
 * to the grid.
 */
@Composable
fun ResumeAdoptionAgeUi(
    modifier: Modifier,
    state: ResumeAdoptionAgeScreen.State,
) {
    ResumeOnboardingScaffold(
        progress = 0.5f,
        modifier = modifier,
        onDismissed = { state.eventSink(GoBack) },
    ) {
        AdoptionAgeGrid(state)
    }
}

@Composable
fun AdoptionAgeGrid(state: ResumeAdoptionAgeScreen.State) {
    // Both styles are built once per composition and shared by every card, with the title in
    // primary bold text and the subtitle in secondary body text.
    val titleStyle = AppTypography.bodyBold.copy(color = ThemeColors.text.primary).toSpanStyle()
    val subTitleStyle = AppTypography.body.copy(color = ThemeColors.text.secondary).toSpanStyle()

    // With GridCells.Fixed(2) and the four ageRanges entries, the cards fill two rows of two,
    // spaced 16.dp apart in both directions.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Each card's click lambda captures its own entry, so tapping the third card sends
        // OpenResumeEmails(SixToTwelveMonths).
        items(ageRanges) { data ->
            AgeRangeCard(
                fullTextResId = data.fullTextResId,
                innerTextResId = data.innerTextResId,
                fullTextStyle = titleStyle,
                innerTextStyle = subTitleStyle,
                onClick = { state.eventSink(OpenResumeEmails(data.adoptionAge)) }
            )
        }
    }
}

/**
 * Resolves both string resources and merges them with annotatedStringWithStyles, using the title
 * as the prefix and the subtitle as the suffix, each with its own span style.
 */
@Composable
fun AgeRangeCard(
    @StringRes fullTextResId: Int,
    @StringRes innerTextResId: Int,
    fullTextStyle: SpanStyle,
    innerTextStyle: SpanStyle,
    onClick: () -> Unit,
) {
    val title = stringResource(fullTextResId)
    val inner = stringResource(innerTextResId)


    AdoptionAgeCard(
        annotatedStringWithStyles(
            prefix = title,
            suffix = inner,
            prefixStyle = fullTextStyle,
            suffixStyle = innerTextStyle,
        ),
        onClick =  onClick
    )
}

/**
 * Draws one card, where background, border and clip all use CardShapes.medium. Clip comes before
 * clickable, so the press feedback stays inside the rounded shape. Padding comes after clickable,
 * so the whole card takes taps, not just the text.
 */
@Composable
fun AdoptionAgeCard(
    title: AnnotatedString,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .background(
                color = ThemeColors.surface.primary,
                shape = CardShapes.medium
            )
            .border(
                width = 1.dp,
                color = ThemeColors.border.subtle,
                shape = CardShapes.medium
            )
            .clip(CardShapes.medium)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // AppTypography.body is the text's base style, and the span styles inside the
        // AnnotatedString override it wherever they apply.
        Text(
            text = title,
            textAlign = TextAlign.Center,
            style = AppTypography.body
        )
    }
}
