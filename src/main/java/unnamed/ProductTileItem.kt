/*
 * Composes one product tile per grid index, reading the model at that index and building a
 * clipped, clickable tile with cached click actions. Incoming change flags are completed for scope
 * and index, and the body is skipped when they report nothing new. Click actions are remembered in
 * the composer and rebuilt only when callbacks, the model or, for the outer click, the index
 * changes. Group and trace starts and ends must stay paired.
 */
package unnamed

import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd

import st.babyli.babylist.feature.home.products.HomeProductsScreen
import st.babyli.babylist.model.product.ProductTileModel

 class ProductTileItem(
        private val products: List<ProductTileModel>,
        private val callbacks: HomeProductsScreen.ProductsState,
    ) : (GridItemScope, Int, GroupComposer, Int) -> Unit {
        override fun invoke(
            scope: GridItemScope,
            index: Int,
            composer: GroupComposer,
            changed: Int,
        ) {
            var flags = changed
            // Bits under mask 6 describe scope; when the caller left them at 0 the composer is
            // asked, recording 4 for changed or 2 for same, so changed 0 with an unchanged scope
            // yields 2.
            if (changed and 6 == 0) {
                flags = changed or if (composer.changed(scope)) 4 else 2
            }
            if (changed and 0x30 == 0) {
                // Index uses bits under 0x30 the same way, with 0x20 for changed and 0x10 for
                // same.
                flags = flags or if (composer.changedInt(index)) 0x20 else 0x10
            }
            // With flags 0x92 (scope same, index same, bit 0x80 set, bit 0 clear) the second
            // argument is false, and if shouldExecute then returns false the group is skipped.
            if (!composer.shouldExecute(flags and 1, flags and 0x93 != 0x92)) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    ComposeRuntime.beginTrace(
                        "androidx.compose.foundation.lazy.grid.itemsIndexed.<anonymous> (LazyGridDsl.kt:576)",
                        -1942245546,
                        flags,
                        -1,
                    )
                }

                val model = products[index]
                composer.startReplaceGroup(-558290896)
                // Each call wraps the previous modifier: background first, then padding, then
                // clipping to TileShapes.card.
                val modifier =
                    ClipModifiers.clip(
                        PaddingModifiers.padding(
                            BackgroundModifiers.background(
                                UiModifier.Companion,
                                ProductTileColors.background,
                                RectangleShapes.rectangle,
                            ),
                            0f,
                            4f,
                            1,
                        ),
                        TileShapes.card,
                    )

                // Boolean or does not short-circuit, so both changed calls run on every pass in
                // the same order. Index bits 0x10 give 0x10 xor 0x30 = 0x20, not above 0x20, so no
                // recheck; 0x20 counts as changed outright.
                val clickChanged =
                    composer.changed(callbacks) or
                        composer.changed(model) or
                        (
                            flags and 0x70 xor 0x30 > 0x20 &&
                                composer.changedInt(index) ||
                                flags and 0x30 == 0x20
                            )
                val cached = composer.rememberedValue()
                val onItemClick =
                    if (clickChanged || cached === GroupComposer.Empty) {
                        val created =
                            ProductIndexClickAction(callbacks, model, index)
                        composer.updateRememberedValue(created)
                        created
                    } else {
                        cached
                    }

                // The remembered value is cast to () -> Unit, so ProductIndexClickAction must be
                // that function type.
                val clickableModifier =
                    ClickableModifier.clickable(
                        modifier,
                        0f,
                        null,
                        null,
                        0L,
                        null,
                        onItemClick as () -> Unit,
                        composer,
                        0,
                        0x7F,
                    )

                // Falls back from the thumb URL to the large one, then to an empty string.
                val imageUrl =
                    model.imageUrls.thumb
                        ?: model.imageUrls.large
                        ?: ""

                val name = model.title
                val brand = model.brand
                val categoryValue = model.badge
                val isInRegistry = model.isAddedToRegistry
                // This action takes no index, so only callbacks and model are compared.
                val buttonChanged = composer.changed(callbacks) or composer.changed(model)
                val cachedButton = composer.rememberedValue()
                val onTileClick =
                    if (buttonChanged || cachedButton === GroupComposer.Empty) {
                        val created =
                            ProductClickAction(callbacks, model)
                        composer.updateRememberedValue(created)
                        created
                    } else {
                        cachedButton
                    }
                ProductTile(
                    clickableModifier,
                    imageUrl,
                    name,
                    brand,
                    categoryValue,
                    true,
                    isInRegistry,
                    onTileClick as () -> Unit,
                    null,
                    ComposableLambdaFactory.composableLambda(
                        1537555652,
                        ProductTileComposable(model),
                        composer,
                    ),
                    composer,
                    805502976,
                    256,
                )
                // Closes the group opened by startReplaceGroup; both run only on the non-skipped
                // path.
                composer.endReplaceGroup()
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }

        }
    }
