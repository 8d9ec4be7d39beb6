/*
 * Two-branch Function1: index 0 deletes a persisted feed item through the DAO using the statement
 * handle passed in, and any other index places a captured placeable at a FlexContainer's offsets.
 * The secondary object supplies the item or the placeable, and the captured object supplies the
 * DAO or the container.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.database.FeedItemDao_Impl;
import st.babyli.babylist.model.registry.PersistedFeedItem;

public final class DaoOrLayoutFunction1 implements Function1 {
    public final int caseIndex;
    public final Object captured;
    public final Object secondary;

    public DaoOrLayoutFunction1(int i, Object obj, Object obj2) {
        this.caseIndex = i;
        this.captured = obj;
        this.secondary = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.caseIndex;
        Object secondary = this.secondary;
        Object captured = this.captured;
        switch (i) {
            case 0:
                StatementHandle statement2 = (StatementHandle) obj;
                PersistedFeedItem item = (PersistedFeedItem) secondary;
                FeedItemDao_Impl this$0 = (FeedItemDao_Impl) captured;
                // Returns whatever deleteItem returns, while the other branch returns Unit.
                return FeedItemDao_Impl.deleteItem(this$0, item, statement2);
            default:
                tjc.a onDraw = (tjc.a) obj;
                tjc placeable = (tjc) secondary;
                FlexContainer this$02 = (FlexContainer) captured;
                // relative selects tjc.a.p, and otherwise j is called with an extra 0.0f. Both
                // branches first pass offsetX and offsetY through D0.
                if (this$02.relative) {
                    tjc.a.p(onDraw, placeable, onDraw.D0(this$02.offsetX), onDraw.D0(this$02.offsetY));
                } else {
                    onDraw.j(placeable, onDraw.D0(this$02.offsetX), onDraw.D0(this$02.offsetY), 0.0f);
                }
                return Unit.INSTANCE;
        }
    }
}
