package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.checklist.additem.RegistryChecklistAddItemScreen;
import st.babyli.babylist.feature.registry.checklist.additem.RegistryChecklistAddItemUiKt;

public final class ComposableContentLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changedFlags;

    public ComposableContentLambda(int i, int i2, Object obj, Object obj2, Object obj3) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                RegistryChecklistAddItemScreen.State state = (RegistryChecklistAddItemScreen.State) this.first;
                String str = (String) this.second;
                RegistryChecklistAddItemScreen.Actions actions = (RegistryChecklistAddItemScreen.Actions) this.third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                RegistryChecklistAddItemUiKt.AddItemContent(state, str, actions, composer, flags);
                return Unit.INSTANCE;
            default:
                ConfigKey configKey = (ConfigKey) this.first;
                ComposableLambda content = (ComposableLambda) this.third;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                configKey.render(this.second, content, composer2, flags2);
                return Unit.INSTANCE;
        }
    }
}
