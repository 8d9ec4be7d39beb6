package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.menu.child.visibilityprivacy.VisibilityPrivacyUiKt;
import st.babyli.babylist.model.PrivacySettingType;

public final class PrivacySettingLambda implements Function2 {
    public final PrivacySettingType type;
    public final boolean selected;
    public final Function1 onChange;

    public PrivacySettingLambda(PrivacySettingType privacySettingType, boolean selected, Function1 onChange, int i) {
        this.type = privacySettingType;
        this.selected = selected;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();

        int packedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        PrivacySettingType type = this.type;
        boolean selected = this.selected;
        Function1 onChange = this.onChange;
        VisibilityPrivacyUiKt.PrivateSelectorRow(type, selected, onChange, composer, packedFlags);
        return Unit.INSTANCE;
    }
}
