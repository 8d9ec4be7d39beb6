/*
 * Packs four unrelated one-argument callbacks into one Function1, picked by the caseIndex given to
 * the constructor. Indexes 0, 1 and 2 pick fixed branches, and every other index, negative ones
 * included, falls to the NodeHolder branch. Each branch casts the captured object and the argument
 * to the types it expects, so a mismatch fails with ClassCastException when invoke runs. Both
 * fields are final, so an instance keeps its branch for life.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.guides.search.GuidesSearchScreen;
import st.babyli.babylist.feature.registry.similaritems.ListIndexLambda;
import st.babyli.babylist.feature.registry.similaritems.ListItemContent;
import st.babyli.babylist.feature.registry.similaritems.RegItemSimilarItemsDetailsScreen;
import st.babyli.babylist.model.catalog.CatalogItem;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class CaseDispatchFunction1 implements Function1 {
    public final int caseIndex;
    public final Object captured;

    public CaseDispatchFunction1(Object obj, int i) {
        this.caseIndex = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object arg) {
        int i = this.caseIndex;
        Object captured = this.captured;
        switch (i) {
            case 0:
                wye.j((DrawScope2) arg, (String) captured);
                return Unit.INSTANCE;
            case 1:
                ((GuidesSearchScreen.OnBackPressed) captured).getEventSink().invoke(new GuidesSearchScreen.Event.QueryChanged((String) arg));
                return Unit.INSTANCE;
            case 2:
                z2a LazyColumn = (z2a) arg;
                RegItemSimilarItemsDetailsScreen.State this_with = (RegItemSimilarItemsDetailsScreen.State) captured;
                // The header goes in first under the key "header"; the item count passed to
                // LazyColumn.e is read once from similarItems, the same list the index and content
                // lambdas receive.
                z2a.c(LazyColumn, "header", ComposableLambdaKt.composableLambdaInstance(1024862593, true, new SimilarItemsDetailsContent(this_with)), 2);
                List<CatalogItem> list = this_with.similarItems;
                int size = list.size();
                ListIndexLambda listIndexLambda = new ListIndexLambda(list);
                ListItemContent listItemContent = new ListItemContent(list, this_with);
                LazyColumn.e(size, null, listIndexLambda, ComposableLambdaKt.composableLambdaInstance(802480018, true, listItemContent));
                return Unit.INSTANCE;
            default:
                boolean directDraw = ((Boolean) arg).booleanValue();
                NodeHolder nodeHolder = (NodeHolder) captured;
                NodeHolder.Pending pending = nodeHolder.pending;
                boolean z = true;
                // With no pending value nothing is called and false is returned; otherwise the
                // callback, if set, receives the pending value first.
                if (pending != null) {
                    Function1 function1 = nodeHolder.callback;
                    if (function1 != null) {
                        function1.invoke(pending);
                    }
                    // Pending is read again because the callback may have replaced or cleared it.
                    // After that, R and then Q run on the layout node, the holder is refreshed,
                    // and true is returned.
                    NodeHolder.Pending pending3 = nodeHolder.pending;
                    if (pending3 != null) {
                        pending3.flag = directDraw;
                    }
                    LayoutInvalidator.getLayoutNode(nodeHolder).R();
                    LayoutInvalidator.getLayoutNode(nodeHolder).Q();
                    NodeRefresher.refresh(nodeHolder);
                } else {
                    z = false;
                }
                return Boolean.valueOf(z);
        }
    }
}
