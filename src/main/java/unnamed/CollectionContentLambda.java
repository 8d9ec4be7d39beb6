package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.menu.child.shower.collection.ShowerCollectionScreen;
import st.babyli.babylist.feature.menu.child.shower.collection.ShowerCollectionUiKt;
import androidx.compose.runtime.internal.ComposableLambda;

public final class CollectionContentLambda implements Function2 {
    public final ComposableLambda content;
    public final int defaultFlags;
    public final int changed;
    public final ShowerCollectionScreen.State.ShowerHeader state;
    public final boolean isLoading;
    public final Function0 onBack;
    public final Function0 onNext;

    public CollectionContentLambda(ShowerCollectionScreen.State.ShowerHeader showerHeader, boolean z, Function0 function0, Function0 function02, ComposableLambda composeLambda, int i, int i2) {
        this.state = showerHeader;
        this.isLoading = z;
        this.onBack = function0;
        this.onNext = function02;
        this.content = composeLambda;
        this.changed = i;
        this.defaultFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changedInstance = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ShowerCollectionUiKt.HostedEventCard(this.state, this.isLoading, this.onBack, this.onNext, this.content, composer, changedInstance, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
