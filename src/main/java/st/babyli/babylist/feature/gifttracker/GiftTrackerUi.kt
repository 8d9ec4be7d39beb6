package st.babyli.babylist.feature.gifttracker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import unnamed.AppColors
import unnamed.AppShapes
import unnamed.AppTypography
import unnamed.LoadingDialog
import unnamed.VerticalSpacer

/**
 * The gift tracker screen: a column with the top bar and the body the state picks, then the
 * loading dialog (outside the column) while the header refreshes.
 */
@Composable
fun GiftTrackerUi(
    state: GiftTrackerScreen.State,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.fillMaxSize()) {
        TopBar(state.header.title)
        when (state) {
            is GiftTrackerScreen.State.Welcome -> GiftTrackerWelcomeUi(state)
            is GiftTrackerScreen.State.Loading -> state.GiftTrackerLoadingUi()
            is GiftTrackerScreen.State.NoGiftsPurchased -> state.GiftTrackerNoGiftsUi()
            is GiftTrackerScreen.State.NoSearchResults -> state.GiftTrackerNoSearchResultsUi()
            is GiftTrackerScreen.State.NoFilterResults -> state.GiftTrackerNoFilterResultsUi()
            is GiftTrackerScreen.State.GiftGivers -> GiftTrackerGiftGiversUi(state)
        }
    }
    if (state.header.isRefreshing) {
        LoadingDialog()
    }
}

/** The screen's title bar: the header's title. */
@Composable
fun TopBar(title: AnnotatedString) {
    Text(
        text = title,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
    )
}

/**
 * The empty states' box: a title over a message, and a button with the header text that runs
 * onClick.
 */
@Composable
fun GiftTrackerMessageBox(
    headerRes: Int,
    titleRes: Int,
    subtitle: String,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .background(AppColors.surface.secondary, AppShapes.large)
            .padding(16.dp),
    ) {
        Text(text = stringResource(titleRes), style = AppTypography.sectionTitle)
        VerticalSpacer(4.dp)
        Text(text = subtitle, style = AppTypography.body)
        VerticalSpacer(16.dp)
        Button(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
            Text(text = stringResource(headerRes))
        }
    }
}
