/*
 * One Function2 class that holds two captured objects and switches on kind at invoke time. Kind 0
 * renders a cached lazy-layout item. Kind 1 replays a recently viewed item tile. Any other kind
 * replays a remove-guest overlay's Content.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.menu.child.hostedevents.guests.RemoveGuestConfirmationOverlay;
import st.babyli.babylist.feature.shop.productdetails.ProductDetailsUiKt;
import st.babyli.babylist.model.RecentlyViewedItem;

public final class MultiLambda2 implements Function2 {
    /**
     * Chosen at construction and fixed afterwards. The two-argument constructor always uses kind
     * 0.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The dummy argument is ignored.
     */
    public MultiLambda2(Object first, int dummy, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public MultiLambda2(ComposableLambdaCache first, ComposableLambdaCache.CacheEntry second) {
        this.kind = 0;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;

        Object second;
        Object first;
        switch(kind) {
            case 0: {
                ComposableLambdaCache cache = (ComposableLambdaCache) this.first;
                ComposableLambdaCache.CacheEntry entry = (ComposableLambdaCache.CacheEntry) this.second;
                Composer composer = (Composer) composerArg;
                // Despite its name, index holds the changed flags passed in by Compose.
                int index = ((Integer) changedArg).intValue();
                if (composer.shouldExecute((index & 3) != 2, index & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(818252804, index, -1, "androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory.CachedItemContent.createContentLambda.<anonymous> (LazyLayoutItemContentFactory.kt:85)");
                    }
                    // A fresh adapter is fetched on every composition, so the item count and keys
                    // can differ from the last run.
                    SlotAdapter adapter = (SlotAdapter) cache.slotTableProvider.invoke();
                    int hash = entry.hash;
                    Object entryKey = entry.key;
                    // The cached position in entry.hash is reused only if it is still in range and
                    // the leaf there still equals the entry's key.
                    boolean needRecomposition = hash < adapter.getSize() && adapter.newLeaf(hash).equals(entryKey);
                    if (!needRecomposition) {
                        // Otherwise the key is searched for again. For example, if a key cached at
                        // 3 now sits at 1, indexOf returns 1 and entry.hash becomes 1. If the key
                        // is gone, indexOf returns -1 and entry.hash keeps its old value.
                        int newIndex = adapter.indexOf(entryKey);
                        hash = newIndex;
                        if (newIndex != -1) {
                            entry.hash = hash;
                        }
                    }
                    // A key found at a valid position is drawn. A missing key produces an empty
                    // group with a different key, so the group structure stays consistent.
                    if (hash != -1) {
                        composer.startReplaceableGroup(-1664741271);
                        LazyItemUtils.drawSkippableItem(adapter, cache.scope, hash, entry.key, composer, 0);
                        composer.endReplaceableGroup();
                    } else {
                        composer.startReplaceableGroup(-1664505826);
                        composer.endReplaceableGroup();
                    }
                    boolean changed = composer.changed(entry);
                    Object state = composer.rememberedValue();
                    // A new CacheResetLambda is remembered whenever the entry changes or nothing
                    // is stored yet. Otherwise the remembered one is reused.
                    if (changed || state == Composer.Companion.getEmpty()) {
                        state = new CacheResetLambda(entry, 1);
                        composer.updateRememberedValue(state);
                    }
                    // The side effect is keyed on the entry's key and runs the remembered lambda.
                    ComposeEffects.rememberSideEffect(entryKey, (Function1) state, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                first = this.first;
                second = this.second;
                Composer composer = (Composer) composerArg;
                Integer boxedChanged = (Integer) changedArg;
                // Null check only; this branch passes fixed flags of updateChangedFlags(1) and
                // ignores the incoming value.
                boxedChanged.getClass();
                ProductDetailsUiKt.RecentlyViewedItemTile((RecentlyViewedItem) first, (Function0) second, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                first = this.first;
                second = this.second;
                Composer composer = (Composer) composerArg;
                Integer boxedChanged = (Integer) changedArg;
                // Same null check as above; the value of the boxed argument is not used.
                boxedChanged.getClass();
                ((RemoveGuestConfirmationOverlay) first).Content((ConsumerAdapter) second, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
