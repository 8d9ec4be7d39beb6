package st.babyli.babylist.feature.registry.similaritems

import androidx.compose.runtime.Composable
import st.babyli.babylist.model.catalog.CatalogItem
import unnamed.ArrangementSpec
import unnamed.Arrangements
import unnamed.BackHandlers
import unnamed.BackgroundModifiers
import unnamed.Banners
import unnamed.BasicShapes
import unnamed.BlButtons
import unnamed.BlScaffoldKt
import unnamed.BorderModifier
import unnamed.BoxLayout
import unnamed.ButtonSize
import unnamed.ButtonStyle
import unnamed.ClickableModifier
import unnamed.ClipModifier
import unnamed.Color2
import unnamed.AppColors as ColorPalette
import unnamed.ColumnLayout
import unnamed.CornerShapes
import unnamed.Dividers
import unnamed.ImageScaling
import unnamed.ImageSource
import unnamed.LayoutAlignment
import unnamed.LazyLists
import unnamed.Modifier2
import unnamed.PaddingModifiers
import unnamed.PaletteColors
import unnamed.RemoteImages
import unnamed.RowLayout
import unnamed.RowWeightModifier
import unnamed.ShadowModifier
import unnamed.SimilarItemCards
import unnamed.SimilarItemsContent
import unnamed.SizeModifier
import unnamed.SpacerLayout
import unnamed.StatusColors
import unnamed.StringResources
import androidx.compose.material3.Text
import unnamed.TextStyles
import unnamed.AppColors as ThemeColors
import unnamed.items

@Composable
internal fun ActionFooter(state: RegItemSimilarItemsDetailsScreen.State) {
    ColumnLayout(
        verticalArrangement = Arrangements.top,
        horizontalAlignment = LayoutAlignment.AlignmentConstants.start,
    ) {
        // The divider separates the footer from the content above it.
        Dividers.HorizontalDivider(color = ColorPalette.outline.divider)
        ColumnLayout(
            modifier = PaddingModifiers.symmetric(
                modifier = BackgroundModifiers.background(
                    modifier = SizeModifier.fillMaxWidth(
                        modifier = Modifier2,
                        fraction = 1.0f,
                    ),
                    color = ColorPalette.neutral.background,
                    shape = BasicShapes.rectangle,
                ),
                horizontal = 20.0f,
                vertical = 20.0f,
            ),
            verticalArrangement = Arrangements.top,
            horizontalAlignment = LayoutAlignment.AlignmentConstants.centerHorizontally,
        ) {
            // The banner and its 16 spacer appear together only while showSaveError is set.
            // Without the flag, the button sits directly under the top padding.
            if (state.showSaveError) {
                Banners.Banner(
                    text = StringResources.string(2132017673),
                    icon = ComposableSingletons.content,
                    containerColor = StatusColors.error.container,
                    contentColor = Color2(ColorPalette.neutral.content),
                )
                SpacerLayout.VerticalSpacer(16.0f)
            }
            // The button is always enabled, so every tap sends another Save, including while the
            // error banner is showing.
            BlButtons.BlButton(
                text = StringResources.string(2132019223),
                size = ButtonSize.Large,
                style = ButtonStyle.Primary,
                onClick = { state.eventSink(RegItemSimilarItemsDetailsScreen.Event.Save) },
                modifier = SizeModifier.fillMaxWidth(Modifier2, 1.0f),
                enabled = true,
            )
        }
    }
}

/**
 * Centred in the full available area.
 */
@Composable
internal fun EmptyState() {
    BoxLayout(
        modifier = SizeModifier.fillMaxSize(Modifier2, 1.0f),
        contentAlignment = LayoutAlignment.AlignmentConstants.center,
    ) {
        Text(
            text = StringResources.string(2132018733),
            color = ThemeColors.text.primary,
            style = TextStyles.title,
        )
    }
}

@Composable
public fun RegItemSimilarItemsDetailsUi(modifier: Modifier2, state: RegItemSimilarItemsDetailsScreen.State) {
    // System back and the top-bar back arrow both send the same Back event, so they can never
    // behave differently.
    BackHandlers.BackHandler(
        onBack = { state.eventSink(RegItemSimilarItemsDetailsScreen.Event.Back) },
    )
    BlScaffoldKt.BlScaffold(
        title = StringResources.string(2132019364),
        modifier = modifier,
        onBack = { state.eventSink(RegItemSimilarItemsDetailsScreen.Event.Back) },
        content = { SimilarItemsContent(state) },
    )
}

@Composable
internal fun ReplacedProductRow(name: String, imageUrl: String) {
    val shape = CornerShapes.card
    // The same card shape is used for clip, background and border, so the 1-wide outline follows
    // the rounded corners. The 8 start padding insets the whole card.
    BoxLayout(
        modifier = PaddingModifiers.sides(
            modifier = BorderModifier.border(
                modifier = BackgroundModifiers.background(
                    modifier = ClipModifier.clip(
                        modifier = SizeModifier.fillMaxWidth(
                            modifier = Modifier2,
                            fraction = 1.0f,
                        ),
                        shape = shape,
                    ),
                    color = PaletteColors.surface,
                    shape = shape,
                ),
                width = 1.0f,
                color = ColorPalette.outline.strong.color,
                shape = shape,
            ),
            start = 8.0f,
        ),
        contentAlignment = LayoutAlignment.AlignmentConstants.topStart,
    ) {
        RowLayout(
            modifier = SizeModifier.fillMaxWidth(
                modifier = Modifier2,
                fraction = 1.0f,
            ),
            horizontalArrangement = Arrangements.spaceBetween,
            verticalAlignment = LayoutAlignment.AlignmentConstants.centerVertically,
        ) {
            // Weight 1 with fill makes the name take all width left after the 64 image. Long names
            // stop at two lines.
            Text(
                text = name,
                modifier = PaddingModifiers.all(
                    modifier = RowWeightModifier(
                        weight = 1.0f,
                        fill = true,
                    ),
                    all = 8.0f,
                ),
                color = ThemeColors.text.secondary,
                overflow = 2,
                maxLines = 2,
                style = TextStyles.body,
            )
            // The image is a fixed 64 square, cropped to fill it. The placeholder shows until the
            // image loads, and the description is formatted with the product name.
            RemoteImages.RemoteImage(
                imageUrl = imageUrl,
                contentDescription = StringResources.formattedString(
                    2132017588,
                    arrayOf<Any>(name),
                ),
                modifier = BackgroundModifiers.background(
                    modifier = SizeModifier.size(
                        modifier = Modifier2,
                        size = 64.0f,
                    ),
                    color = ColorPalette.muted.background,
                    shape = BasicShapes.rectangle,
                ),
                contentScale = ImageScaling.crop,
                placeholder = ImageSource.Drawable(2131231174),
            )
        }
    }
}

@Composable
internal fun SimilarItemRow(item: CatalogItem, state: RegItemSimilarItemsDetailsScreen.State) {
    val shape = CornerShapes.card
    val id = item.id
    val selectedItemId = state.selectedItemId
    // The null check keeps every row unselected while nothing is chosen. Otherwise a row is
    // selected only when its id equals selectedItemId, so rows that share that id are all marked.
    val selected = selectedItemId != null &&
            id == selectedItemId
    // Tapping the card's outer box sends ItemClicked. The card's onSelect and onPreview callbacks
    // send ItemSelected and ItemPreviewClicked for the same item, so three events can come from
    // one row.
    BoxLayout(
        modifier = PaddingModifiers.all(
            modifier = ClickableModifier.clickable(
                modifier = ClipModifier.clip(
                    modifier = BackgroundModifiers.background(
                        modifier = ShadowModifier.shadow(
                            modifier = Modifier2,
                            elevation = 1.0f,
                            shape = shape,
                        ),
                        color = ColorPalette.neutral.background,
                        shape = shape,
                    ),
                    shape = shape,
                ),
                onClick = { state.eventSink(RegItemSimilarItemsDetailsScreen.Event.ItemClicked(item)) },
            ),
            all = 4.0f,
        ),
        contentAlignment = LayoutAlignment.AlignmentConstants.center,
    ) {
        val similarityType = item.similarityType
        SimilarItemCards.SimilarItemCard(
            modifier = PaddingModifiers.sides(
                modifier = SizeModifier.fillMaxWidth(
                    modifier = Modifier2,
                    fraction = 1.0f,
                ),
                end = 16.0f,
            ),
            item = item,
            isSelected = selected,
            onSelect = { state.eventSink(RegItemSimilarItemsDetailsScreen.Event.ItemSelected(item)) },
            onPreview = { state.eventSink(RegItemSimilarItemsDetailsScreen.Event.ItemPreviewClicked(item)) },
            similarityType = similarityType,
        )
    }
}

@Composable
internal fun SimilarItemsList(state: RegItemSimilarItemsDetailsScreen.State) {
    LazyLists.LazyColumnList(
        modifier = SizeModifier.fillMaxSize(
            modifier = Modifier2,
            fraction = 1.0f,
        ),
        content = {
            items(state.similarItems) { item ->
                BoxLayout(
                    modifier = PaddingModifiers.symmetric(
                        modifier = Modifier2,
                        horizontal = 16.0f,
                    ),
                    contentAlignment = LayoutAlignment.AlignmentConstants.topStart,
                ) {
                    SimilarItemRow(item, state)
                }
            }
        },
        contentPadding = PaddingModifiers.paddingValues(
            vertical = 16.0f,
        ),
        verticalArrangement = Arrangements.SpacedArrangement(
            start = 16.0f,
            reverseIfVertical = true,
            alignment = ArrangementSpec(),
        ),
    )
}
