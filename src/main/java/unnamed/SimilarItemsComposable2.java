package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SimilarItemsComposable2 implements Function2 {
    public final int count;

    /**
     * The second int is not stored.
     */
    public SimilarItemsComposable2(int count, int i2) {
        this.count = count;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        lw3 composer = (lw3) obj;
        ((Integer) obj2).intValue();
        // The flags come from cx2.b(1), not the incoming int.
        int changedFlags = cx2.b(1);
        st.babyli.babylist.feature.registry.similaritems.SimilarItemsUiKt.OverflowCounter(this.count, changedFlags, composer);
        return Unit.INSTANCE;
    }
}
