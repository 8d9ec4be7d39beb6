package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeTwoArgLambda implements Function2 {
    public final int changedFlags;
    public final ContentModel first;
    public final ContentCallbacks second;

    public ComposeTwoArgLambda(ContentModel contentModel, ContentCallbacks contentCallbacks, int i) {
        this.first = contentModel;
        this.second = contentCallbacks;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        ContentModelUi.content(this.first, this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
