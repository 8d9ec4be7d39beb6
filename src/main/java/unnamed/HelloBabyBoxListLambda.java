/*
 * Fills a lazy list with one item per entry of screenState.listItems, read when the lambda runs.
 * Each item is drawn by a StepItemContent that receives that list plus the captured spacing,
 * padding, select callback, screen state, scope and lazy state. It is wrapped in a tracked
 * composable lambda with a fixed key. No item key is given, and a ListIndexAccessor over the list
 * is passed as the third items argument.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.hbb.HelloBabyBoxScreen;
import st.babyli.babylist.feature.hbb.ListIndexAccessor;
import st.babyli.babylist.feature.hbb.StepItemContent;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class HelloBabyBoxListLambda implements Function1 {
	public final float spacing;
	public final float padding;
	public final Function1 onSelect;
	public final HelloBabyBoxScreen.State screenState;
	public final ContextProvider scope;
	public final ImageListScope lazyState;


	public HelloBabyBoxListLambda(HelloBabyBoxScreen.State screenState, float spacing, Function1 onSelect, ContextProvider scope, ImageListScope lazyState, float padding) {
		this.spacing = spacing;
		this.onSelect = onSelect;
		this.screenState = screenState;
		this.scope = scope;
		this.lazyState = lazyState;
		this.padding = padding;
	}

	@Override
	public final Object invoke(Object obj) {
		LazyListBuilder listScope = (LazyListBuilder) obj;
		HelloBabyBoxScreen.State state = this.screenState;
		List listItems = state.listItems;

		// The count is taken once here, so the list size at this call fixes how many items are
		// registered.
		int count = listItems.size();
		ListIndexAccessor listIndexAccessor = new ListIndexAccessor(listItems);

		StepItemContent stepItemContent = new StepItemContent(listItems, spacing,
				onSelect, state, scope, lazyState, padding);

		ComposableLambda composeLambda = ComposableLambdaKt.composableLambdaInstance(802480018, true, stepItemContent);
		listScope.items(count, null, listIndexAccessor, composeLambda);
		return Unit.INSTANCE;
	}
}
