package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/**
 * A promo banner (PromoBannerModel): on its background colour when it has one, the image, the
 * caption, title, body and html body, and the call to action's text, which calls [onCtaClick].
 * [onLinkClick] takes the url of a link inside the html body.
 */
@Composable
fun PromoBanner(
    modifier: Modifier,
    model: PromoBannerModel,
    onCtaClick: () -> Unit,
    onLinkClick: (String) -> Unit,
) {
    val shape = RoundedCornerShape(8.dp)
    Column(
        modifier = modifier
            .fillMaxWidth()
            .then(model.backgroundColor?.let { Modifier.background(Color(it.toInt()), shape) } ?: Modifier)
            .padding(16.dp),
    ) {
        model.image?.let { image ->
            AsyncImage(
                model = image,
                contentDescription = model.imageA11yText,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxWidth().height(120.dp),
            )
            VerticalSpacer(8.dp)
        }
        model.caption?.let { Text(text = it, style = AppTypography.caption) }
        Text(text = model.title, style = AppTypography.title)
        model.body?.let { Text(text = it, style = AppTypography.body) }
        // The html body's links open through onLinkClick.
        model.htmlBody?.let { html ->
            Text(
                text = AnnotatedString.fromHtml(
                    html,
                    linkInteractionListener = { link -> (link as? LinkAnnotation.Url)?.let { onLinkClick(it.url) } },
                ),
                style = AppTypography.body,
            )
        }
        model.ctaText?.let { cta ->
            VerticalSpacer(8.dp)
            Text(text = cta, style = AppTypography.link, modifier = Modifier.clickable(onClick = onCtaClick))
        }
    }
}
