/*
 * Composable content for a curated tile. It draws the loaded image with a background, border and
 * padding, or a box holding a tinted store icon while the image is empty or loading. The state of
 * the UiStateProvider picks the branch, and each branch sits in its own replace group so Compose
 * can swap one for the other. Any state other than Empty, Loading or Success throws through
 * ComposeErrors.noBranchMatched.
 */
package unnamed

import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.ui.Modifier

/** Content of a curated tile: the loaded image, or a store icon placeholder before it. */
class CuratedTileContent(val itemTitle: String) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val image = p1 as UiStateProvider
        val composer = p2 as ComposerHandle
        val changed = p3 as Int
        // Trace events bracket the body only while a trace is recording, and the matching end call
        // at the bottom repeats this check.
        if (isTraceInProgress()) {
            traceEventStart(1501881124, changed, -1, "com.example.shop.feature.additemshome.CuratedTile.<anonymous>.<anonymous> (AddItemsStoresGrid.kt:128)")
        }
        val state = image.state
        val isEmpty = state == DataSourceResult.Empty
        val modifier = Modifier.Base
        val title = itemTitle
        val contentScale = ColorSpec.Defaults.standard
        // Empty and Loading both fall through to the placeholder, so only Success draws the
        // image's painter.
        if (!isEmpty && state != DataSourceResult.Loading) {
            if (state !is DataSourceResult.Success) {
                throw ComposeErrors.noBranchMatched(198757874, composer)
            }
            composer.startReplaceGroup(1867456056)
            val painter = image.painter()
            val tileBackground = AppColors.tileBackground
            val shape = ColorPalette.tileShape
            // The modifiers are chained as a tile-shaped background, then a 1-unit outline border
            // in the same shape, then 8 units of padding, so the image sits inset inside the
            // bordered tile.
            ImageComposables.image(
                painter,
                title,
                PaddingModifiers.padding(
                    BorderModifier.border(
                        BackgroundModifiers.background(modifier, tileBackground, shape),
                        1f,
                        ThemeColors.palette.outline.main,
                        shape
                    ),
                    8f
                ),
                null,
                contentScale,
                0f,
                null,
                composer,
                24584,
                104
            )
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(1866586506)
            // The placeholder box fills the available size and paints the placeholder color in the
            // tile shape.
            val boxModifier = SizeModifier.fillMaxSize(
                BackgroundModifiers.background(modifier, AppColors.placeholderBackground, ColorPalette.tileShape),
                1f
            )
            val measurePolicy = BoxLayouts.measurePolicy(pj.a.a, false)
            val keyHash = ComposerSupport.currentKeyHash(composer).hashCode()
            val localMap = composer.currentLocalMap()
            val materializedModifier = ModifierMaterializer.materialize(composer, boxModifier)
            val nodeFactory = UiNodeOps.Setters.nodeFactory
            // The box node is emitted by hand. The applier is checked first, then a node is
            // created when inserting or the existing one is reused. Measure policy, locals, key
            // hash and modifier are set before the icon is emitted as its child, and endNode
            // closes the node.
            if (composer.applier() == null) {
                ComposerSupport.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, measurePolicy, UiNodeOps.Setters.setMeasurePolicy)
            NodeUpdater.set(composer, localMap, UiNodeOps.Setters.setLocalMap)
            NodeUpdater.set(composer, keyHash, UiNodeOps.Setters.setKeyHash)
            NodeUpdater.update(composer, UiNodeOps.Setters.onReuse)
            NodeUpdater.set(composer, materializedModifier, UiNodeOps.Setters.setModifier)
            // The store icon is 32 units in size, tinted with the palette's main color and aligned
            // inside the box.
            val icon = PainterResources.painterResource(R.drawable.store_icon_new, 0, composer)
            val tintColor = ThemeColors.palette.main
            val tint = PainterTint(5, tintColor)
            val iconModifier = SizeModifier.size(modifier, 32f)
            val alignment = pj.a.e
            ImageComposables.image(
                icon,
                title,
                OverscrollModifierFactory.instance.align(iconModifier, alignment),
                null,
                contentScale,
                0f,
                tint,
                composer,
                24584,
                40
            )
            composer.endNode()
            composer.endReplaceGroup()
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        return Unit
    }
}
