/*
 * A restart lambda that renders VisibilitySection again for the captured setting type, enabled
 * flag and change callback.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.menu.child.visibilityprivacy.VisibilityPrivacyUiKt;
import st.babyli.babylist.model.PrivacySettingType;

public final class VisibilityPrivacyContent implements Function2 {
    public final boolean enabled;

    public final Function1 onChange;

    public final PrivacySettingType settingType;

    /**
     * The trailing int is ignored, so the flags passed on are always updateChangedFlags(1).
     */
    public VisibilityPrivacyContent(PrivacySettingType privacySettingType, boolean enabled, Function1 onChange, int i) {
        this.settingType = privacySettingType;
        this.enabled = enabled;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        VisibilityPrivacyUiKt.VisibilitySection(this.settingType, this.enabled, this.onChange, composer, changed);
        return Unit.INSTANCE;
    }
}
