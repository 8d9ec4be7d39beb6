package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.feed.dayzero.sharetutorial.STradeAddressLookupKt;

public final class ShareTutorialContent implements Function2 {
    public final TutorialState tutorial;

    /**
     * The int argument is not stored.
     */
    public ShareTutorialContent(TutorialState tutorial, int i) {
        this.tutorial = tutorial;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        lw3 composer = (lw3) obj;
        // Flags are always cx2.b(7); obj2 is ignored.
        int changed = cx2.b(7);
        STradeAddressLookupKt.PageIndicator(this.tutorial, composer, changed);
        return Unit.a;
    }
}
