/*
 * Renders one lazy item at a given index as a Compose function object, choosing the screen by
 * kind: 0 draws a catalog product tile and any other value draws a registry checklist row. Both
 * paths fold scope and index change information into a dirty mask, skip the item when
 * shouldExecute declines, and cache per-item action objects in the composer's remembered slots so
 * they are rebuilt only when their inputs change. items and payload must match the screen that
 * kind selects, because both are cast without a check.
 */
package unnamed

import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd

import st.babyli.babylist.feature.healthbanner.HealthBannerUi
import st.babyli.babylist.feature.registry.checklist.category.DetailEventAction
import st.babyli.babylist.feature.registry.checklist.category.HealthBannerAction
import st.babyli.babylist.feature.registry.checklist.category.RegistryChecklistCategoryScreen
import st.babyli.babylist.feature.registry.checklist.category.RegistryChecklistCategoryUi
import st.babyli.babylist.feature.registry.checklist.category.ScreenEventAction
import st.babyli.babylist.feature.shop.productlist.CatalogProductListScreen
import st.babyli.babylist.feature.shop.productlist.ProductClickHandler
import st.babyli.babylist.feature.shop.productlist.ProductListItem
import st.babyli.babylist.feature.shop.productlist.ProductListTiles
import androidx.compose.runtime.Composer

class ComposableItemRenderer(
    private val items: List<Any?>,
    private val payload: ScreenState,
    private val kind: Int
) : (Any, Int, Composer, Int) -> Unit {
    override fun invoke(scope: Any, index: Int, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                var dirty = changed
                // When the caller left the scope bits at zero, the composer is asked and 4 marks
                // changed while 2 marks unchanged; the index bits use 32 and 16 the same way.
                if ((changed and 6) == 0) {
                    dirty = changed or (if (composer.changed(scope)) 4 else 2)
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                // The second argument is whether dirty and 0x93 differs from 146. Example: changed
                // 0 with the scope changed and the index unchanged gives dirty 4 or 16 = 20, and
                // 20 and 0x93 = 16, not 146, so the argument is true.
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1942245546, dirty, -1, "androidx.compose.foundation.lazy.grid.itemsIndexed.<anonymous> (LazyGridDsl.kt:576)")
                    }
                    // The index must lie within items and the element must be a ProductListItem,
                    // otherwise this throws.
                    val product = items[index] as ProductListItem
                    composer.startReplaceGroup(1365920069)
                    val uiState = payload as CatalogProductListScreen.ProductListUiModel.SuccessState
                    // The index counts as changed when its dirty bits say so, or when the composer reports it.
                    val invalid = composer.changed(uiState) or composer.changed(product) or
                        !((((dirty and 0x70) xor 0x30) <= 32 || !composer.changed(index)) && (dirty and 0x30) != 32)
                    // The click handler is rebuilt when the state, product or index is invalid or
                    // the slot still holds Composer.Empty, so an unchanged tile keeps the same
                    // handler instance.
                    var clickHandler = composer.rememberedValue()
                    if (invalid || clickHandler === Composer.Empty) {
                        clickHandler = ProductClickHandler(uiState, product, index)
                        composer.updateRememberedValue(clickHandler)
                    }
                    // The last argument shifts dirty down by three and keeps bits 1 to 3: for
                    // dirty 20, 20 and 0x7e = 20, shifted gives 2, and 2 and 0xe = 2.
                    @Suppress("UNCHECKED_CAST")
                    ProductListTiles.productListTile(
                        index, uiState, product, clickHandler as (Any?) -> Unit, composer,
                        ((dirty and 0x7e) shr 3) and 0xe
                    )
                    composer.endReplaceGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // This cast runs before the skip check, so a payload of the wrong type throws even
                // for items that would be skipped.
                val screenState = payload as RegistryChecklistCategoryScreen.State
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = changed or (if (composer.changed(scope)) 4 else 2)
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    if (isTraceInProgress()) {
                        traceEventStart(802480018, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)")
                    }
                    val row = items[index] as RegistryChecklistCategoryScreen.State.Row
                    composer.startReplaceGroup(-153768513)
                    // Each row type opens its own replace group, so a row whose type changes gets
                    // new content instead of the old group's remembered values.
                    when (row) {
                        is RegistryChecklistCategoryScreen.State.Row.HealthBannerRow -> {
                            composer.startReplaceGroup(-1390432392)
                            HealthBannerUi.healthBanner(null, row.state, composer, 0, 1)
                            composer.endReplaceGroup()
                        }
                        is RegistryChecklistCategoryScreen.State.Row.CategoryRow -> {
                            composer.startReplaceGroup(-1390428927)
                            val subcategory = row.subcategory
                            val dropdownMenuState = row.dropdownMenuState
                            // Two remembered slots are read in a fixed order, the event action and
                            // then the detail action, each depending on screenState and row;
                            // remembered values are matched by position in the group, so that
                            // order must stay the same.
                            val invalidAction = composer.changed(screenState) or composer.changed(row)
                            var ctx = composer.rememberedValue()
                            if (invalidAction || ctx === Composer.Empty) {
                                ctx = ScreenEventAction(screenState, row)
                                composer.updateRememberedValue(ctx)
                            }
                            @Suppress("UNCHECKED_CAST")
                            val onAction = ctx as () -> Unit
                            val stateChanged = composer.changed(screenState)
                            val invalidLabel = composer.changed(row) or stateChanged
                            var label = composer.rememberedValue()
                            if (invalidLabel || label === Composer.Empty) {
                                label = DetailEventAction(screenState, row)
                                composer.updateRememberedValue(label)
                            }
                            @Suppress("UNCHECKED_CAST")
                            RegistryChecklistCategoryUi.subcategoryRow(
                                subcategory, dropdownMenuState, onAction, label as () -> Unit, composer, 0
                            )
                            composer.endReplaceGroup()
                        }
                        else -> {
                            // A row that is neither of the earlier types nor the FsaHsaBannerRow
                            // object raises the ComposeErrors error instead of drawing anything.
                            if (row != RegistryChecklistCategoryScreen.State.Row.FsaHsaBannerRow) {
                                throw ComposeErrors.noWhenBranchMatched(-1390433596, composer)
                            }
                            composer.startReplaceGroup(-1390418416)
                            val invalid = composer.changed(screenState)
                            var action = composer.rememberedValue()
                            // The banner action depends only on screenState, so it is rebuilt only
                            // when the state changes or the slot is empty.
                            if (invalid || action === Composer.Empty) {
                                action = HealthBannerAction(screenState)
                                composer.updateRememberedValue(action)
                            }
                            @Suppress("UNCHECKED_CAST")
                            RegistryChecklistCategoryUi.fsaHsaBanner(action as () -> Unit, composer, 0)
                            composer.endReplaceGroup()
                        }
                    }
                    composer.endReplaceGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
