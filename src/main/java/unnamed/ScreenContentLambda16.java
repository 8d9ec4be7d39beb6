/*
 * A Compose lambda that stores every argument of one call to qv9.b. When invoked with a Composer,
 * it repeats that call with the stored values and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda16 implements Function2 {
    /**
     * Despite its name, this holds the Modifier passed first; navigator likewise holds the
     * ListState.
     */
    public final Modifier viewModel;
    public final ListState navigator;
    public final ContentState state;
    public final zd0.e callbacks;
    public final pj.c eventSink;
    public final ContentColor theme;
    public final boolean enabled;
    public final ListColors colors;
    public final Function1 onClick;
    /**
     * changedFlags and defaultFlags are the masks from the first call; only changedFlags is
     * adjusted when the call is repeated.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public ScreenContentLambda16(Modifier modifier2, ListState listState, ContentState contentState, zd0.e eVar, pj.c cVar, ContentColor contentColor, boolean z, ListColors listColors, Function1 function1, int i, int i2) {
        this.viewModel = modifier2;
        this.navigator = listState;
        this.state = contentState;
        this.callbacks = eVar;
        this.eventSink = cVar;
        this.theme = contentColor;
        this.enabled = z;
        this.colors = listColors;
        this.onClick = function1;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // OR-ing in 1 sets the lowest bit before updateChangedFlags, while defaultFlags is passed
        // unchanged; for changedFlags 6, updateChangedFlags receives 7.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        qv9.b(this.viewModel, this.navigator, this.state, this.callbacks, this.eventSink, this.theme, this.enabled, this.colors, this.onClick, composer, flags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
