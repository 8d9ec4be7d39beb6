/*
 * Renders one row of the search results list for a given index. It first merges the row's change
 * flags and skips the row when nothing relevant changed. Otherwise it builds five callbacks that
 * forward row actions to state.eventSink as RegistrySearchEvent values, and passes them with
 * items[index] to registryListItem. Each callback is cached in a composer slot and rebuilt only
 * when state changes, so a row keeps the same lambda instances across recompositions.
 */
package st.babyli.babylist.feature.registry.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import st.babyli.babylist.feature.registry.main.RegistryScreen
import unnamed.registryListItem

private class SearchListItemContent(
    val items: List<RegistryScreen.RegistryListItem>,
    val state: RegistrySearchScreen.State
) :
    Function4<LazyItemScope, Int, Composer, Int, Unit> {
    /**
     * p1 is the item scope, p2 the row index into items, p3 the composer and p4 the caller's
     * change flags.
     */
    override fun invoke(
        p1: LazyItemScope,
        p2: Int,
        p3: Composer,
        p4: Int
    ) {
        (if ((p4 and 0b0110) == 0) {
            (if (p3.changed(p1)) 0b0100 else 0b0010) or p4
        } else {
            // Bits 0b0110 already set in p4 are kept as given. Only when both are clear is p1
            // compared, adding 0b0100 if it changed and 0b0010 if not.
            p4
        }).let {
            // The index p2 gets the same treatment in bits 0b110000: 0b00100000 when changed,
            // 0b00010000 when not.
            if ((p4 and 0b110000) == 0) {
                it or if (p3.changed(p2)) 0b00100000 else 0b00010000
            } else {
                it
            }
        }.let {
            // The body runs unless the masked flags equal 0b10010010. Example: p4 = 0 with p1 and
            // p2 unchanged gives 0b00010010, which stays 0b00010010 after masking, so the body
            // still runs; bit 0b10000000 can only come from p4 itself.
            if (p3.shouldExecute((it and 0b10010011) != 0b10010010, it and 0b1)) {
                if (isTraceInProgress()) traceEventStart(
                    2039820996,
                    it,
                    -1,
                    "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)"
                )
                // p2 must be a valid index into items, or this throws IndexOutOfBoundsException.
                val listItem = items[p2]
                // Must stay paired with the endReplaceGroup call at the end of this branch.
                p3.startReplaceGroup(-596604659)
                val state = this.state
                // Slots are read positionally, so these five changed/rememberedValue pairs must
                // keep their order on every composition; reordering them or making one conditional
                // would hand a cached lambda to the wrong callback.
                val invalid = p3.changed(state)
                var value = p3.rememberedValue()
                // A new lambda is made when state changed or the slot is still empty on first
                // composition; otherwise the cached one is reused.
                if (invalid || value === Composer.Companion.Empty) {
                    // Sends EditItemClicked with the index that registryListItem passes back to
                    // it, not with p2.
                    value = { index: Int ->
                        state.eventSink(
                            RegistrySearchScreen.RegistrySearchEvent.EditItemClicked(
                                index
                            )
                        )
                    }
                    p3.updateRememberedValue(value)
                }
                val state2 = value as Function1<Int, Unit>
                val state3 = this.state
                val invalid2 = p3.changed(state3)
                var value2 = p3.rememberedValue()
                if (invalid2 || value2 === Composer.Companion.Empty) {
                    value2 = { item: RegistryScreen.RegistryItem ->
                        state3.eventSink(
                            RegistrySearchScreen.RegistrySearchEvent.ItemCardClicked(
                                item
                            )
                        )
                    }
                    p3.updateRememberedValue(value2)
                }
                val state4 = value2 as Function1<RegistryScreen.RegistryItem, Unit>
                val state5 = this.state
                val invalid3 = p3.changed(state5)
                var value3 = p3.rememberedValue()
                if (invalid3 || value3 === Composer.Companion.Empty) {
                    value3 = { item: RegistryScreen.RegistryItem ->
                        state5.eventSink(
                            RegistrySearchScreen.RegistrySearchEvent.TopBannerClicked(
                                item
                            )
                        )
                    }
                    p3.updateRememberedValue(value3)
                }
                val state6 = value3 as Function1<RegistryScreen.RegistryItem, Unit>
                val state7 = this.state
                val invalid4 = p3.changed(state7)
                var value4 = p3.rememberedValue()
                if (invalid4 || value4 === Composer.Companion.Empty) {
                    // AddItemsClicked carries no data, so this callback takes no argument.
                    value4 = {
                        state7.eventSink(
                            RegistrySearchScreen.RegistrySearchEvent.AddItemsClicked
                        )
                    }
                    p3.updateRememberedValue(value4)
                }
                val state8 = value4 as Function0<Unit>
                val state9 = this.state
                val invalid5 = p3.changed(state9)
                var value5 = p3.rememberedValue()
                if (invalid5 || value5 === Composer.Companion.Empty) {
                    // Fires when the product transition banner is viewed, not clicked.
                    value5 = { item: RegistryScreen.RegistryItem ->
                        state9.eventSink(
                            RegistrySearchScreen.RegistrySearchEvent.ProductTransitionBannerViewed(
                                item
                            )
                        )
                    }
                    p3.updateRememberedValue(value5)
                }
                val state10 = value5 as Function1<RegistryScreen.RegistryItem, Unit>
                // The arguments are the row, the four callbacks in creation order, three nulls,
                // the viewed callback, then the composer and two fixed int flags.
                registryListItem(
                    listItem,
                    state2,
                    state4,
                    state6,
                    state8,
                    null,
                    null,
                    null,
                    state10,
                    p3,
                    0,
                    224
                )
                p3.endReplaceGroup()
                if (isTraceInProgress()) traceEventEnd()
            } else {
                // Skipping keeps the row's previous output, including its remembered callbacks.
                p3.skipToGroupEnd()
            }
        }
    }
}
