package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.main.RegistryScreen;

public final class RegistryScreenLambda3 implements Function2 {
    public final int changedFlags;
    public final int defaultFlags;
    public final Function1 onAction;
    public final Function0 onClick;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final Function1 onItemChange;
    public final Function0 onRetry;
    public final Function1 onSelect;
    public final Function1 onValueChange;
    public final RegistryScreen.RegistryListEntry state;

    public RegistryScreenLambda3(RegistryScreen.RegistryListEntry registryListEntry, Function1 function1, Function1 function12, Function1 function13, Function0 function0, Function0 function04, Function0 function02, Function0 function03, Function1 function15, int i, int i2) {
        this.state = registryListEntry;
        this.onAction = function1;
        this.onValueChange = function12;
        this.onSelect = function13;
        this.onClick = function0;
        this.onDismiss = function04;
        this.onConfirm = function02;
        this.onRetry = function03;
        this.onItemChange = function15;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        RegistryListItemKt.registryListItem(this.state, this.onAction, this.onValueChange, this.onSelect, this.onClick, this.onDismiss, this.onConfirm, this.onRetry, this.onItemChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
