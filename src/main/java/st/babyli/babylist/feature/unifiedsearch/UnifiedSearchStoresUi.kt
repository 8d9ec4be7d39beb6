/*
 * Draws the unified search results as a full-width column. The store list comes first and the
 * Google search button comes after it, but only when the state has Google data. Store taps and the
 * button tap are both sent back as events through the state's event sink. The private values at
 * the end of the file are a sample store list and a sample styled label.
 */
package st.babyli.babylist.feature.unifiedsearch

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.persistentListOf
import st.babyli.babylist.R
import st.babyli.babylist.model.StoreOrBrand
import unnamed.AffiliateModels
import unnamed.BLButton
import unnamed.ButtonStyle as ButtonColorScheme
import unnamed.ButtonSize
import unnamed.AppTypography as TextStyles
import unnamed.VerticalSpacer

@Composable
fun UnifiedSearchStoresUi(state: UnifiedSearchStoresScreen.State) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The second callback argument is ignored, so only the tapped store is sent with
        // StoreClicked.
        AffiliateModels(state.stores) { storeOrBrand, _ ->
            state.eventSink(UnifiedSearchStoresScreen.Event.StoreClicked(storeOrBrand))
        }

        // The spacer is drawn even when there is no Google button.
        VerticalSpacer(8.dp)

        state.googleState?.let {
            // Only the plain text of the annotated label reaches the button, so its span styles
            // are not shown here.
            BLButton(
                text = it.text.text,
                size = ButtonSize.Large,
                style = ButtonColorScheme.Secondary,
                onClick = {
                    state.googleState?.let { googleState ->
                        state.eventSink(
                            UnifiedSearchStoresScreen.Event.GoogleClicked(googleState.url),
                        )
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = true,
                leadingIcon = { Image(painterResource(R.drawable.wysiwyg_ic_search_deemphasized), null, Modifier.size(20.dp)) },
            )
        }
    }
}

/**
 * Four sample stores. Only Babylist is marked as a Babylist shop and has a null searchUrl; the
 * other three have empty url and searchUrl values.
 */
private val defaultStores = persistentListOf(
    StoreOrBrand.Store(
        name = "Babylist",
        logoUrl = "",
        isBabylistShop = true,
        url = "babylist.url",
        searchUrl = null,
    ),
    StoreOrBrand.Store(
        name = "Amazon",
        logoUrl = "",
        isBabylistShop = false,
        url = "",
        searchUrl = "",
    ),
    StoreOrBrand.Store(
        name = "Target",
        logoUrl = "",
        isBabylistShop = false,
        url = "",
        searchUrl = "",
    ),
    StoreOrBrand.Store(
        name = "Walmart",
        logoUrl = "",
        isBabylistShop = false,
        url = "",
        searchUrl = "",
    ),
)

/**
 * Builds the label "Search for stroller on Google" in body style, with only the word "stroller" in
 * bold.
 */
private val searchLabel = buildAnnotatedString {
    withStyle(TextStyles.body.toSpanStyle()) {
        append("Search for ")
    }
    withStyle(TextStyles.body.copy(fontWeight = FontWeight.Bold).toSpanStyle()) {
        append("stroller")
    }
    withStyle(TextStyles.body.toSpanStyle()) {
        append(" on Google")
    }
}
