/*
 * Composable lambda taking a scope, a composer and a changed mask, with three bodies chosen by
 * kind over one payload. Kind 0 draws alternative gifts using the add-items state's event sink.
 * Kind 1 draws a range slider thumb for an interaction source. Any other kind draws filter pills
 * for a registry filter state. Each body first null-checks the scope, then lets the composer skip
 * when nothing changed, and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.additemshome.AddItemsHomeScreen;
import st.babyli.babylist.feature.registry.filter.PurchasedFilter;
import st.babyli.babylist.feature.registry.filter.RegistryFilterScreen;
import st.babyli.babylist.feature.registry.filter.StockStatusFilter;

public final class ListContentRenderer implements Function3 {
    public final int kind;
    public final Object payload;

    /**
     * The payload comes first and the kind second. The payload's runtime type must match the kind,
     * because invoke casts it without checking and a mismatch throws ClassCastException.
     */
    public ListContentRenderer(Object obj, int i) {
        this.kind = i;
        this.payload = obj;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        // z never changes, so each skip test reduces to: skip only when (mask & 17) equals 16.
        boolean z = true;
        Object obj4 = this.payload;
        switch (i) {
            case 0:
                AddItemsHomeScreen.State state = (AddItemsHomeScreen.State) obj4;
                ValueProvider valueProvider = (ValueProvider) obj;
                Composer composer = (Composer) obj2;
                int iIntValue = ((Number) obj3).intValue();
                // getClass() throws NullPointerException when the scope argument is null; the
                // scope is otherwise unused.
                valueProvider.getClass();
                // Masked bits of 16 mean no argument changed. Only then, and only if the composer
                // allows it, is the body replaced by skipToGroupEnd.
                if (composer.shouldExecute((iIntValue & 17) == 16 ? false : z, iIntValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2042735605, iIntValue, -1, "st.babyli.babylist.feature.additemshome.AddItemsHomeContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AddItemsHomeUi.kt:132)");
                    }
                    st.babyli.babylist.feature.additemshome.AddItemsHomeUiKt.AlternativeGifts(state.eventSink, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                // Each case returns directly, so no case falls through.
                return Unit.INSTANCE;
            case 1:
                udb interactionSource = (udb) obj4;
                PositionState positionState = (PositionState) obj;
                Composer composer2 = (Composer) obj2;
                int iIntValue2 = ((Number) obj3).intValue();
                // Same null check and skip rule as kind 0, here guarding the slider thumb.
                positionState.getClass();
                if (composer2.shouldExecute((iIntValue2 & 17) == 16 ? false : z, iIntValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1654540346, iIntValue2, -1, "st.babyli.babylist.design.components.BLRangeSlider.<anonymous> (BLRangeSlider.kt:54)");
                    }
                    RangeSliderKt.RangeSliderThumb(interactionSource, composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                RegistryFilterScreen.RegistryFilterState registryFilterState = (RegistryFilterScreen.RegistryFilterState) obj4;
                RowLayoutScope rowLayoutScope = (RowLayoutScope) obj;
                Composer composer3 = (Composer) obj2;
                int iIntValue3 = ((Number) obj3).intValue();
                rowLayoutScope.getClass();
                if (composer3.shouldExecute((iIntValue3 & 17) == 16 ? false : z, iIntValue3 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(500150531, iIntValue3, -1, "st.babyli.babylist.feature.registry.filter.CombinedFilters.<anonymous> (RegistryFilterUi.kt:196)");
                    }
                    // Splits the purchased filter states by their b value. Those equal to ALL go
                    // to arrayList and all others to arrayList2, each keeping input order. For
                    // [X(ALL), Y(other), Z(ALL)] the pills come out as X, Z, Y.
                    Iterable iterable = (Iterable) registryFilterState.a;
                    ArrayList arrayList = new ArrayList();
                    ArrayList arrayList2 = new ArrayList();
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        if (((RegistryFilterScreen.PurchasedFilterState) next).b == PurchasedFilter.Status.ALL) {
                            arrayList.add(next);
                        } else {
                            arrayList2.add(next);
                        }
                    }
                    // Each purchased loop sits in its own replace group with its own key. The
                    // composer can then track the two lists' varying lengths separately, and a
                    // size change in one doesn't shift the other's slots.
                    composer3.startReplaceGroup(-391672469);
                    Iterator it2 = arrayList.iterator();
                    while (it2.hasNext()) {
                        RegistryFilterScreen.PurchasedFilterState purchasedFilterState = (RegistryFilterScreen.PurchasedFilterState) it2.next();
                        String str = purchasedFilterState.a;
                        boolean z2 = purchasedFilterState.c;
                        // The single | evaluates both changed calls every time, so the composer
                        // reads its slots in the same order on each pass. The callback is rebuilt
                        // on first composition, or when the whole filter state or this pill's
                        // state changed.
                        boolean zChanged = composer3.changed(registryFilterState) | composer3.changed(purchasedFilterState);
                        Object objRememberedValue = composer3.rememberedValue();
                        if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                            objRememberedValue = new DispatchingAction0(4, registryFilterState, purchasedFilterState);
                            composer3.updateRememberedValue(objRememberedValue);
                        }
                        // Passes this state's a and c values, with the remembered callback.
                        st.babyli.babylist.feature.registry.filter.RegistryFilterUiKt.filterPill(0, composer3, (Function0) objRememberedValue, str, z2);
                    }
                    composer3.endReplaceGroup();
                    composer3.startReplaceGroup(-391664021);
                    Iterator it3 = arrayList2.iterator();
                    while (it3.hasNext()) {
                        RegistryFilterScreen.PurchasedFilterState purchasedFilterState2 = (RegistryFilterScreen.PurchasedFilterState) it3.next();
                        String str2 = purchasedFilterState2.a;
                        boolean z3 = purchasedFilterState2.c;
                        // Same remembering rule as the first loop, with an ActionRunner2 callback
                        // for each non-ALL purchased state.
                        boolean zChanged2 = composer3.changed(registryFilterState) | composer3.changed(purchasedFilterState2);
                        Object objRememberedValue2 = composer3.rememberedValue();
                        if (zChanged2 || objRememberedValue2 == Composer.Companion.getEmpty()) {
                            objRememberedValue2 = new ActionRunner2(2, registryFilterState, purchasedFilterState2);
                            composer3.updateRememberedValue(objRememberedValue2);
                        }
                        st.babyli.babylist.feature.registry.filter.RegistryFilterUiKt.filterPill(0, composer3, (Function0) objRememberedValue2, str2, z3);
                    }
                    composer3.endReplaceGroup();
                    // Stock status states are filtered the other way: only those whose b is not
                    // ALL get a pill, and states equal to ALL are dropped.
                    Iterable iterable2 = (Iterable) registryFilterState.b;
                    ArrayList arrayList3 = new ArrayList();
                    for (Object obj5 : iterable2) {
                        if (((RegistryFilterScreen.StockStatusFilterState) obj5).b != StockStatusFilter.Status.ALL) {
                            arrayList3.add(obj5);
                        }
                    }
                    Iterator it4 = arrayList3.iterator();
                    while (it4.hasNext()) {
                        RegistryFilterScreen.StockStatusFilterState stockStatusFilterState = (RegistryFilterScreen.StockStatusFilterState) it4.next();
                        String str3 = stockStatusFilterState.a;
                        boolean z4 = stockStatusFilterState.c;
                        // Same remembering rule, with a MultiActionCallback for each shown stock
                        // status state.
                        boolean zChanged3 = composer3.changed(registryFilterState) | composer3.changed(stockStatusFilterState);
                        Object objRememberedValue3 = composer3.rememberedValue();
                        if (zChanged3 || objRememberedValue3 == Composer.Companion.getEmpty()) {
                            objRememberedValue3 = new MultiActionCallback(3, registryFilterState, stockStatusFilterState);
                            composer3.updateRememberedValue(objRememberedValue3);
                        }
                        st.babyli.babylist.feature.registry.filter.RegistryFilterUiKt.filterPill(0, composer3, (Function0) objRememberedValue3, str3, z4);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
