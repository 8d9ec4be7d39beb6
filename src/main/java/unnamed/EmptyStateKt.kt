package unnamed

import androidx.compose.runtime.Composable

/**
 * The optional illustration, the text and then the content are centred in a padded, full-size
 * column.
 */
@Composable
fun EmptyStateScaffold(
    content: ComposableLambda,
    modifier: Modifier,
    title: String?,
    subtitle: String?,
    background: Color = SurfaceColors.Alternate.background,
    illustration: (@Composable () -> Unit)?,
) {
    Column(
        modifier
            .background(background, RectangleShape)
            .padding(24.dp)
            .fillMaxSize(1f),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 20dp gap appears only when an illustration is given.
        illustration?.let {
            it()
            SpacerLayout.vertical(20.dp)
        }
        EmptyStateText(title, subtitle)
        SpacerLayout.vertical(24.dp)
        content.invoke(currentComposer, 0)
    }
}

@Composable
fun EmptyStateText(title: String?, subtitle: String?) {
    // The 4dp gap appears only under a title. With a null title and subtitle no text renders, but
    // the 24dp gap before the content remains.
    if (title != null) {
        Text(
            title,
            Modifier.fillMaxWidth(1f),
            textAlign = TextAlign.Center,
            style = ColorTokens2.heading,
        )
        SpacerLayout.vertical(4.dp)
    }
    subtitle?.let {
        Text(
            it,
            Modifier.fillMaxWidth(1f),
            color = ThemeColors.Content.secondary,
            textAlign = TextAlign.Center,
            style = ColorTokens2.body
        )
    }
}

@Composable
fun EmptyStateWithLink(
    text: AnnotatedText2,
    modifier: Modifier,
    cta: String?,
    illustration: (@Composable () -> Unit)?,
) {
    // The title is always null here; cta is shown as the subtitle and text fills the content slot.
    EmptyStateScaffold(
        content = ComposableLambdaFactory.remember(
            -2057434294,
            TextComposableWrapper(text)
        ),
        modifier = Modifier,
        title = null,
        subtitle = cta,
        illustration = illustration,
    )
}

@Composable
fun EmptyStateWithPrimaryButton(
    buttonText: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    background: Color = SurfaceColors.Default.background,
    title: String?,
    subtitle: String? = null,
    illustration: (@Composable () -> Unit)? = null,
) {
    // The button text and click handler become the content slot below the text.
    EmptyStateScaffold(
        content = ComposableLambdaFactory.remember(
            -1743628055,
            ComposeEffectsLambda(
                buttonText,
                onClick
            )
        ),
        modifier = modifier,
        title = title,
        subtitle = subtitle,
        background = background,
        illustration = illustration,
    )
}
