/*
 * Builds the shower collection screen's pieces on the app's scaffold, colours, type and buttons.
 * Pieces that react to taps take the collection state and send ShowerCollectionEvent values to its
 * eventSink, so no piece changes state itself. The rest draw from their parameters alone. Text
 * colour is merged into a typography style by textStyle rather than passed to Text separately.
 */
package st.babyli.babylist.feature.menu.child.shower.collection

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import st.babyli.babylist.R
import st.babyli.babylist.feature.menu.child.shower.collection.ShowerCollectionScreen.ShowerCollectionEvent
import st.babyli.babylist.feature.menu.child.shower.collection.ShowerCollectionScreen.ShowerCollectionState
import st.babyli.babylist.feature.menu.child.shower.collection.ShowerCollectionScreen.ShowerCollectionState.LoadedState
import st.babyli.babylist.feature.menu.child.shower.collection.ShowerCollectionScreen.ShowerCollectionState.ShowerHeader
import unnamed.AppButton
import unnamed.AppColors
import unnamed.AppTypography
import unnamed.SimpleDate
import unnamed.VerticalSpacer
import unnamed.formatWithPattern
import unnamed.scaffold

// The pieces ShowerCollectionUi calls that no source holds, written from its calls in their plainest
// working form, with the app's scaffold, colours, type and buttons.

/** The screen's scaffold: its title bar (back, the actions), a line in [color] under it, the content. */
@Composable
internal fun ScaffoldLayout(
    title: String,
    color: Color,
    onBack: () -> Unit,
    navigationIcon: @Composable () -> Unit,
    actions: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    // The actions composable fills the scaffold's topBar slot, and onBack becomes its navigation
    // callback.
    scaffold(
        title = title,
        onNavigate = onBack,
        topBar = { actions() },
        content = {
            Column(Modifier.padding(it)) {
                HorizontalDivider(color = color)
                content()
            }
        },
    )
}

@Composable
internal fun NavigationBackIcon() {
    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
}

/** The add-event action, shown when the toolbar state asks for it: opens the date sheet for a new event. */
@Composable
internal fun ShowerCollectionActions(state: ShowerCollectionState) {
    // Nothing is drawn unless the toolbar state asks for the add icon, so the action area can be
    // empty.
    if (state.toolbarState.showAddEventIcon) {
        IconButton(onClick = { state.eventSink(ShowerCollectionEvent.ShowShowerDateOverlay) }) {
            Icon(Icons.Filled.Add, contentDescription = null)
        }
    }
}

/** The legacy list: one card per shower (name, date, countdown, hosts); a tap opens the shower. */
@Composable
internal fun showersList(state: LoadedState.Legacy, modifier: Modifier) {
    // Composes one card per shower lazily. The caller's modifier comes first, and fillMaxSize is
    // added after it.
    LazyColumn(modifier = modifier.fillMaxSize()) {
        // A shower without an id still renders, but tapping it sends nothing, because
        // ShowerClicked needs the id.
        items(state.showers) { item ->
            ShowerCard(onClick = { item.showerId?.let { state.eventSink(ShowerCollectionEvent.ShowerClicked(it)) } }) {
                Column(Modifier.padding(16.dp)) {
                    Text(text = item.name, style = textStyle(AppTypography.title, AppColors.text.primary))
                    // Only the non-null lines among date, countdown and host names appear, each
                    // preceded by a 4dp gap. For example, a shower with only a date shows its name
                    // and then one caption.
                    listOfNotNull(item.date, item.countdownString, item.hostNames).forEach {
                        VerticalSpacer(4.dp)
                        Text(text = it, style = textStyle(AppTypography.caption, AppColors.text.secondary))
                    }
                }
            }
        }
    }
}

/** Below a baby shower card's header: its guest count, when there is one. */
@Composable
internal fun BabyShowerCardContent(event: ShowerHeader.BabyShowerHeader) {
    // With no guest count text, nothing is drawn below the header.
    event.guestCountText?.let {
        Text(
            text = it,
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            style = textStyle(AppTypography.caption, AppColors.text.secondary),
        )
    }
}

/** Below a save-the-date card's header: nothing the state holds beyond what the header shows. */
@Composable
internal fun BabyShowerSaveTheDateContent(
    event: ShowerHeader.BabyShowerSaveTheDateHeader,
    index: Int,
    eventSink: (ShowerCollectionEvent) -> Unit,
) = Unit

/**
 * A single-valued enum: None is the only placeholder a caller can pass.
 */
enum class ImagePlaceholder { None }

@Composable
internal fun ImageContent(
    url: String,
    contentDescription: String?,
    contentScale: ContentScale,
    placeholder: ImagePlaceholder,
) {
    // Coil loads the url asynchronously into a fixed 96dp box, scaled by the caller's
    // contentScale.
    AsyncImage(model = url, contentDescription = contentDescription, modifier = Modifier.size(96.dp), contentScale = contentScale)
}

@Composable
internal fun SimpleDateText(date: SimpleDate, modifier: Modifier, style: TextStyle?) {
    // A null style falls back to the title style.
    Text(text = date.formatWithPattern("MMM d"), modifier = modifier, style = style ?: AppTypography.title)
}

/**
 * Compose's clickable with no options beyond the callback.
 */
internal fun Modifier.pressClickable(onClick: () -> Unit): Modifier = clickable(onClick = onClick)

/**
 * Returns a copy of the style with only the colour replaced; the style passed in is not changed.
 */
internal fun textStyle(style: TextStyle, color: Color): TextStyle = style.copy(color = color)

@Composable
internal fun manageShowersHeader() {
    // The plural is picked for a count of 0, so the text is whichever plural form the current
    // locale uses for zero.
    Text(
        text = pluralStringResource(R.plurals.manage_showers, 0),
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        style = textStyle(AppTypography.title, AppColors.text.primary),
    )
}

@Composable
internal fun EmptyStateContent(
    buttonText: String,
    onButtonClick: () -> Unit,
    title: String,
    description: String,
    image: @Composable () -> Unit,
) {
    // Stacks the image, title, description and a full-width button from top to bottom, with gaps
    // of 16, 8 and 16dp.
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        image()
        VerticalSpacer(16.dp)
        Text(text = title, style = textStyle(AppTypography.title, AppColors.text.primary))
        VerticalSpacer(8.dp)
        Text(text = description, style = textStyle(AppTypography.body, AppColors.text.secondary))
        VerticalSpacer(16.dp)
        AppButton(text = buttonText, onClick = onButtonClick, modifier = Modifier.fillMaxWidth())
    }
}

@Composable
internal fun EmptyStateIllustration() {
    // The content description is null, so accessibility services skip the illustration.
    Image(painter = painterResource(R.drawable.ic_shower_information), contentDescription = null)
}
