/*
 * Shows an 80 dp profile image loaded from the url inside a clickable, ripple-styled box, with a
 * two-person placeholder. When the url is null or blank, an add-photo label is drawn centered on
 * top of the image.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import unnamed.RemoteImage as ImageCard

@Composable
fun ProfileImage(
    url: String?,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Fixed edge length for the image, whatever size the caller's modifier gives the box.
    val size = 80.dp
    val baseModifier = Modifier
        .size(size)
        .padding(0.dp)

    // A null or blank url gets the base modifier faded to 25% opacity; any other url is clipped
    // to a circle.
    val imageModifier = if (NonBlankStrings.isNotBlank(url)) {
        baseModifier.clip(CircleShape)
    } else {
        baseModifier.alpha(0.25f)
    }


    // The caller's modifier comes before the ripple click, so the click area covers the whole box,
    // including the label.
    Box(
        modifier = modifier.then(Modifier.rippleClickable(onClick = onClick)),
        contentAlignment = Alignment.Center
    ) {

        // The same url is used here whether or not it is blank; only the modifier and the label
        // differ between the two cases.
        ImageCard(
            model = url,
            contentDescription = stringResource(R.string.change_photo),
            modifier = imageModifier,
            contentScale = ContentScale.Crop,
            placeholder = painterResource(R.drawable.two_persons)
        )

        // Box draws its children in order, so this label, emitted after the image, sits over it.
        if(url == null || url.isBlank()){
            Text(
                modifier = Modifier.padding(1.dp),
                text = stringResource(R.string.add_photo),
                color = AppColors.accent.main,
                style = AppTypography.label,
            )
        }
    }
}
