package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.menu.child.visibilityprivacy.VisibilityPrivacyUiKt;
import st.babyli.babylist.feature.registry.details.coverimage.RegistryCoverImageKt;
import st.babyli.babylist.model.PrivacySettingType;
import st.babyli.babylist.model.registry.RegistryThemeOption;

public final class PrivacyOrThemeLambda implements Function2 {
    public final boolean captured1;
    public final Function1 captured2;
    public final Object captured0;
    public final int $id;

    public PrivacyOrThemeLambda(Object value, boolean enabled, Function1 callback, int i, int id) {
        this.$id = id;
        this.captured0 = value;
        this.captured1 = enabled;
        this.captured2 = callback;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.$id) {
            case 0: {
                RegistryThemeOption settingType = (RegistryThemeOption) this.captured0;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();

                boolean enabled = this.captured1;
                Function1 callback = this.captured2;
                RegistryCoverImageKt.ThemeOptionRow(settingType, enabled, callback, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                PrivacySettingType settingType2 = (PrivacySettingType) this.captured0;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();

                boolean enabled2 = this.captured1;
                Function1 callback2 = this.captured2;
                VisibilityPrivacyUiKt.PublicSelectorRow(settingType2, enabled2, callback2, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
