package unnamed;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PasswordIconContent implements Function2 {
    public final boolean visible;

    public PasswordIconContent(boolean bl) {
        this.visible = bl;
    }

    @Override
    public final Object invoke(Object object2, Object object3) {
        Composer composer = (Composer) object2;
        int changed = (Integer) object3;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(712779708, changed, -1, "st.babyli.babylist.design.components.BLPasswordTextField.<anonymous>.<no name provided>.Decoration.<anonymous>.<anonymous> (BLPasswordTextField.kt:99)");
            }
            Modifier.Companion modifier = Modifier.Companion;
            if (this.visible) {
                composer.startReplaceGroup(102021345);
                BLIcons.instance.EyeOff(SizeModifier.size(modifier, 20.0F), 0L, StringResources_androidKt.stringResource(R.string.password_icon_content, composer, 0), composer, 3078, 2);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(102286147);
                BLIcons.instance.Eye(SizeModifier.size(modifier, 20.0F), 0L, StringResources_androidKt.stringResource(R.string.password_icon_content_01db, composer, 0), composer, 3078, 2);
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
