package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class LoginPasswordContent implements Function4 {
    public final boolean isEnabled;
    public final boolean isLoading;
    public final Function0 onBack;
    public final Function0 onForgotPassword;
    public final Function1 onPasswordChange;
    public final Function0 onSubmit;
    public final Function1 onUsernameChange;
    public final String password;
    public final String username;

    public LoginPasswordContent(String str, String str2, boolean z, boolean z2, Function1 function1, Function1 function12, Function0 function0, Function0 function02, Function0 function03) {
        this.username = str;
        this.password = str2;
        this.isLoading = z;
        this.isEnabled = z2;
        this.onUsernameChange = function1;
        this.onPasswordChange = function12;
        this.onSubmit = function0;
        this.onForgotPassword = function02;
        this.onBack = function03;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Composer composer = (Composer) obj3;
        int intValue = ((Integer) obj4).intValue();
        if (composer.shouldExecute((intValue & 129) != 128, intValue & 1)) {
            // Composition tracing
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(588539713, intValue, -1, "st.babyli.babylist.feature.login.LoginPasswordFragmentUi.<anonymous> (LoginPasswordFragmentUi.kt:61)");
            }
            LoginPasswordFragmentUiKt.LoginPasswordContent(this.username, this.password, this.isLoading, this.isEnabled, this.onUsernameChange, this.onPasswordChange, this.onSubmit, this.onForgotPassword, this.onBack, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
