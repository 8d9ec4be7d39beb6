package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentRecomposeLambda implements Function2 {
    public final /* synthetic */ AppIcons tmp0_rcvr;
    public final /* synthetic */ b9b $modifier;
    public final /* synthetic */ long $tint;
    public final /* synthetic */ String $contentDescription;

    public ContentRecomposeLambda(AppIcons appIcons, b9b modifier, long j, String str, int i) {
        this.tmp0_rcvr = appIcons;
        this.$modifier = modifier;
        this.$tint = j;
        this.$contentDescription = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        lw3 composer = (lw3) obj;
        this.tmp0_rcvr.Notification(this.$modifier, this.$tint, this.$contentDescription, composer, cx2.b(1));
        return Unit.INSTANCE;
    }
}
