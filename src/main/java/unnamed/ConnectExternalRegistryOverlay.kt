/*
 * Compose UI for connecting an external registry. A bottom sheet hosts the registry button and
 * shows a loading dialog while loading. A separate heading block shows three titles around a row
 * of store icons.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource

@Composable
fun ConnectExternalRegistryContent(
    uiState: UrlInputState,
    onDismissRequest: () -> Unit,
    dialogTarget: DataProvider2,
) {
    // LoadingDialog is emitted alongside the sheet, not in place of it, so the sheet stays
    // composed while loading.
    if (uiState.isLoading) {
        LoadingDialog()
    }
    AppBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = dialogTarget,
        style = SheetDefaults.style,
    ) {
        // Cancel reuses onDismissRequest, so cancelling and dismissing run the same callback.
        ExternalRegistryButton(
            uiState = uiState,
            onCancelButtonClicked = onDismissRequest
        )
    }
}

@Composable
fun Heading() {
    // Fixed store list handed to showStoreIcons inside the centered Column below.
    val listOfStores = listOf("amazon.com", "target.com", "walmart.com")
    Text(
        text = stringResource(R.string.connect_external_registry_primary_title),
        style = textStyleOf(TypeTokens.primaryTitle).copy(color = ThemeColors.foreground)
    )
    VerticalSpacer(4f)
    Text(
        text = stringResource(R.string.connect_external_registry_secondary_title),
        style = textStyleOf(TypeTokens.secondaryTitle, ThemeColors.background)
    )
    VerticalSpacer(12f)
    // Only the icons and the tertiary title are centered; the two titles and spacers above sit
    // outside this Column.
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        listOfStores.showStoreIcons(0)
        ContentSpacer(6f)
        Text(
            text = stringResource(R.string.connect_external_registry_tertiary_title),
            style = textStyleOf(TypeTokens.tertiaryTitle, ThemeColors.background)
        )
    }
}
