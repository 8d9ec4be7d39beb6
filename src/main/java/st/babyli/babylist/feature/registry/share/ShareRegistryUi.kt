/*
 * Renders the share screen from ShareRegistryScreen.State. It draws a scaffold whose back action
 * sends Dismiss, a tab row built from state.tabs, and below that the body of the tab at
 * state.selectedTab. Tabs are sealed ShareTab values, so each tab's label and content are chosen
 * by its type, not by its position. Clicks send Event values through state.eventSink, except the
 * QR code options, which call the tab's own dropdown callback. The make-public banner is shared by
 * the link and QR code tabs, and its button's loading look follows the screen-wide isLoading flag.
 */
package st.babyli.babylist.feature.registry.share

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import st.babyli.babylist.feature.menu.child.insertcards.InsertCardsUi
import st.babyli.babylist.feature.registry.share.ShareRegistryScreen.Event
import st.babyli.babylist.feature.registry.share.ShareRegistryScreen.ShareTab
import unnamed.AppButton
import unnamed.AppColors
import unnamed.AppTypography
import unnamed.BlScaffold
import unnamed.RemoteImage
import unnamed.ShareButton
import unnamed.ShareButtonType

/**
 * The share screen, written from its callers (ShareRegistryUiImpl, the presenter's State and the
 * screen's events): a bar with the screen's title and back, the tabs (link, QR code, insert
 * cards) and the selected tab. The link tab shows the registry's picture, title and gift-giver
 * link with copy and share buttons; the QR code tab the QR code and its options; the insert cards
 * tab the insert cards screen's content. A private registry shows the make-public banner.
 */
@Composable
fun ShareRegistryUi(modifier: Modifier, state: ShareRegistryScreen.State) {
    // A title of 0 means no string resource, so the bar shows an empty title instead of calling
    // stringResource with 0.
    BlScaffold(
        title = if (state.title != 0) stringResource(state.title) else "",
        modifier = modifier,
        onNavigationClick = { state.eventSink(Event.Dismiss) },
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            TabRow(selectedTabIndex = state.selectedTab) {
                // The tab's list position is its index. The index sent in TabSelected and the one
                // compared with selectedTab therefore follow the same order as state.tabs.
                state.tabs.forEachIndexed { index, tab ->
                    Tab(
                        selected = index == state.selectedTab,
                        onClick = { state.eventSink(Event.TabSelected(index)) },
                        text = { Text(stringResource(tab.label())) },
                    )
                }
            }
            // getOrNull means a selectedTab outside state.tabs, for example 3 with three tabs,
            // shows no body under the tab row instead of throwing here.
            when (val tab = state.tabs.getOrNull(state.selectedTab)) {
                is ShareTab.Link -> LinkTab(tab, state)
                is ShareTab.QrCode -> QrCodeTab(tab, state)
                is ShareTab.InsertCards -> InsertCardsUi(Modifier, tab.state)
                null -> Unit
            }
        }
    }
}

/**
 * Maps each tab type to its label resource. Because the when is exhaustive over the sealed type, a
 * new ShareTab kind needs a branch here and in the body's when above.
 */
private fun ShareTab.label(): Int = when (this) {
    is ShareTab.Link -> R.string.share_registry_tab_link
    is ShareTab.QrCode -> R.string.share_registry_tab_qr_code
    is ShareTab.InsertCards -> R.string.share_registry_tab_insert_cards
}

@Composable
private fun LinkTab(tab: ShareTab.Link, state: ShareRegistryScreen.State) {
    Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // The banner comes first and is switched per tab by showMakePublicBanner, not by a single
        // screen flag.
        if (tab.showMakePublicBanner) MakePublicBanner(state)
        // An empty URL skips the image, so no blank 160 dp box is reserved while the preview is
        // unknown.
        if (tab.previewImageUrl.isNotEmpty()) {
            RemoteImage(tab.previewImageUrl, null, Modifier.size(160.dp))
        }
        Text(tab.title, Modifier.padding(top = 16.dp), style = AppTypography.title, color = AppColors.text.primary)
        Text(tab.url, Modifier.padding(vertical = 8.dp), style = AppTypography.body, color = AppColors.text.secondary)
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            // Copy and share send bare events; neither carries the URL shown above.
            ShareButton(ShareButtonType.CopyLink) { state.eventSink(Event.CopyLink) }
            ShareButton(ShareButtonType.ShareTo) { state.eventSink(Event.ShareLink) }
        }
    }
}

@Composable
private fun QrCodeTab(tab: ShareTab.QrCode, state: ShareRegistryScreen.State) {
    Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        if (tab.showMakePublicBanner) MakePublicBanner(state)
        // The QR code is loaded as a remote image from tab.url. An empty URL draws nothing in its
        // place.
        if (tab.url.isNotEmpty()) {
            RemoteImage(tab.url, null, Modifier.size(240.dp))
        }
        // Each dropdown item becomes a full-width button. A tap goes straight to the dropdown's
        // onItemSelected instead of through eventSink.
        tab.dropdown.items.forEach { item ->
            AppButton(
                text = stringResource(item.label),
                onClick = { tab.dropdown.onItemSelected(item) },
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            )
        }
    }
}

@Composable
private fun MakePublicBanner(state: ShareRegistryScreen.State) {
    Column(Modifier.fillMaxWidth().padding(bottom = 16.dp)) {
        Text(stringResource(R.string.share_registry_make_public_title), style = AppTypography.bodyBold, color = AppColors.text.primary)
        // isLoading belongs to the whole screen, so while it is set the button shows loading in
        // whichever tab the banner appears.
        AppButton(
            text = stringResource(R.string.share_registry_make_public_button),
            onClick = { state.eventSink(Event.MakePublic) },
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            isLoading = state.isLoading,
        )
    }
}
