/*
 * Draws a dismissible nudge as a header over a body, with no state of its own. Each tap becomes an
 * ExternalItemAddNudgeEvent that is handed to the state's eventSink, so the caller decides what
 * dismissing or acting does.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import retrofit2.http.Body

/**
 * The close button sends Dismiss and the call-to-action sends Clickable.
 */
@Composable
fun ExternalItemAddNudgeUi(state: EventSinkState) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Header { state.eventSink(ExternalItemAddNudgeEvent.Dismiss) }
        // Body passes the button's label to its callback, but this lambda ignores it and sends the
        // same event whatever the text is.
        Body {
            state.eventSink(ExternalItemAddNudgeEvent.Clickable)
        }
    }
}

@Composable
fun Header(onClick: () -> Unit) {
    // End padding is 16dp against only 4dp at the start, so the close icon sits near the left
    // edge.
    Box(
        modifier = Modifier.fillMaxWidth().padding(start = 4.dp, top = 0.dp, end = 16.dp, bottom = 0.dp)
    ) {
        IconButton(onClick = onClick, modifier = Modifier.align(Alignment.CenterStart)) {
            Icon(imageVector = Icons.Default.Close, contentDescription = null)
        }
        // This Row is aligned within the Box separately from the close button, so the logo and
        // title stay centred on the full width rather than on the space after the icon.
        Row(modifier = Modifier.align(Alignment.Center)) {
            Image(painterResource(R.drawable.img_brand_logo), contentDescription = null, modifier = Modifier.size(20.dp))
            Spacer(modifier = Modifier.width(8.dp))
            BLText(
                text = stringResource(R.string.add_with_babylist),
                style = AppTypography.sectionTitle
            )
        }
    }
}

@Composable
fun Body(onClick: (String) -> Unit) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This image is clipped to a circle and centred horizontally, even though the column
        // aligns its other children to the start.
        Image(
            painter = painterResource(id = R.drawable.ic_babylist_icon_with_margins),
            contentDescription = null,
            modifier = Modifier.clip(CircleShape).align(Alignment.CenterHorizontally),
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit,
        )
        // The gaps are 16dp before the title, 6dp between the title and the description, and 16dp
        // before the button, so the title and its description read as one group.
        Spacer(modifier = Modifier.height(16.dp))
        BLText(
            text = stringResource(R.string.copy_to_add_title),
            style = AppTypography.heading
        )
        Spacer(modifier = Modifier.height(6.dp))
        BLText(
            text = stringResource(R.string.copy_to_add_description),
            style = AppTypography.bodyMedium,
            color = TextColors.secondary
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The label is resolved once here, so the same string is both shown and passed to onClick.
        val text = stringResource(R.string.copy_to_add_cta)
        BLTextButton(
            text = text,
            size = ButtonSize.Large,
            style = ButtonStyle.Primary,
            onClick = { onClick(text) },
            modifier = Modifier.fillMaxWidth()
        )
    }
}
