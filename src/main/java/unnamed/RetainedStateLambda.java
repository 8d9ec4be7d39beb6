/*
 * Two-mode lambda whose mode is set by the constructor that built it. Kind 0 is a subcompose
 * measure block for a collapsible layout: it measures a collapsed slot and an expanded slot,
 * stores their heights in the fling state, and lays out at the height that the fling state's
 * animated value maps to. Kind 1 is composable content that runs the wrapped content and then
 * launches an effect built from the cache store, the key and the flag.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RetainedStateLambda implements Function2 {
	public final int kind;
	public final ComposableLambda wrapper;
	public final Object holder;
	public final Object label;
	public final Object extra;

	/**
	 * Kind 1: wrapper is the content, holder is the cache store, label is the key string and extra
	 * is the flag.
	 */
	public RetainedStateLambda(ComposableLambda composeLambda, CacheStore cacheStore, String str, CacheEntryFlag cacheEntryFlag) {
		this.kind = 1;
		this.wrapper = composeLambda;
		this.holder = cacheStore;
		this.label = str;
		this.extra = cacheEntryFlag;
	}

	/**
	 * Kind 0: holder is the fling state, label is the context provider, wrapper goes into the
	 * collapsed slot and extra into the expanded slot.
	 */
	public RetainedStateLambda(FlingState flingState, ContextProvider contextProvider, ComposableLambda composeLambda, ComposableLambda composeLambda2) {
		this.kind = 0;
		this.holder = flingState;
		this.label = contextProvider;
		this.wrapper = composeLambda;
		this.extra = composeLambda2;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		int i = this.kind;
		Object obj3 = this.extra;
		Object obj4 = this.label;
		Object obj5 = this.holder;
		ComposableLambda composeLambda = this.wrapper;
		switch(i) {
			case 0:
				FlingState flingState = (FlingState)obj5;
				ContextProvider contextProvider = (ContextProvider)obj4;
				ComposableLambda composeLambda2 = (ComposableLambda)obj3;
				ComposableItemSource composableItemSource = (ComposableItemSource)obj;
				Constraints constraints = (Constraints)obj2;
				composableItemSource.getClass();
				PeekContent peekContent = new PeekContent(contextProvider,flingState,composeLambda);
				// The slot ids collapsed and expanded must differ, so that subcompose keeps a
				// separate composition for each slot.
				List list = composableItemSource.subcompose("collapsed",ComposableLambdaKt.composableLambdaInstance(-1570795536,true,peekContent));
				FlexItem flexItem = ((ConstraintMeasurable)CollectionsKt.N(list)).measure(constraints.value);
				int i2 = flexItem.height;
				ExpandedItem expandedItem = new ExpandedItem(composeLambda2);
				List list2 = composableItemSource.subcompose("expanded",ComposableLambdaKt.composableLambdaInstance(269918358,true,expandedItem));
				long j = constraints.value;
				FlexItem flexItem2 = ((ConstraintMeasurable)CollectionsKt.N(list2)).measure(j);
				// fullHeight is the sum of both heights; for example, collapsed 200 and expanded
				// 300 give 500.
				int i3 = flexItem2.height + i2;
				flingState.collapsedHeight = i2;
				flingState.fullHeight = i3;
				int h = Constraints.getMaxWidth(j);
				FlingState flingState2 = (FlingState)obj5;
				// The layout height comes from IndexMapper with the collapsed height, the current
				// animated value and the full height; a negative result is clamped to 0.
				int findIndex = IndexMapper.findIndex(
					flingState2.collapsedHeight,((Number)flingState2.animatable.getValue()).floatValue(),flingState2.fullHeight
				);
				if(findIndex < 0) {
					findIndex = 0;
				}
				return MeasureScope.layoutItems(composableItemSource,h,findIndex,new CollapsibleMeasurePolicy(flexItem,flexItem2,i2));
			default:
				CacheStore cacheStore = (CacheStore)obj5;
				String str = (String)obj4;
				CacheEntryFlag cacheEntryFlag = (CacheEntryFlag)obj3;
				Composer composer = (Composer)obj;
				int intValue = ((Integer)obj2).intValue();
				// The mask here is 3 and the compared value is 2; with flags 2 the first argument
				// is false and bit 0 is clear, so the composer may skip.
				if(composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
					if(ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventStart(-2123529496, intValue, -1, "com.slack.circuit.retained.RetainedStateHolderImpl.RetainedStateProvider.<anonymous>.<anonymous>.<anonymous> (RetainedStateHolder.kt:53)");
					}
					composeLambda.invoke(composer,0);
					Unit unit = Unit.INSTANCE;
					// The non-short-circuit OR makes both changed calls run. The effect block is
					// rebuilt when the store or the key changes; a change to the flag alone reuses
					// the remembered block.
					boolean changed = composer.changed(cacheStore) | composer.changed(str);
					Object value = composer.rememberedValue();
					if(changed || value == Composer.Companion.getEmpty()) {
						value = new RetainedStateEffect(cacheStore,str,cacheEntryFlag);
						composer.updateRememberedValue(value);
					}
					// A LaunchedEffect keyed on Unit starts once when this content enters
					// composition and is not restarted on recomposition, so a newly remembered
					// block does not relaunch it.
					ComposeEffects.LaunchedEffect(unit,(Function1)value,composer,6);
					if(ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventEnd();
					}
				}
				else {
					composer.skipToGroupEnd();
				}
				return Unit.INSTANCE;
		}
	}
}
