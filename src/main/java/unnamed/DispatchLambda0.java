/*
 * A no-argument callback whose behaviour depends on caseIndex. Case 0 passes an entry value to a
 * consumer. Case 1 sends the dismiss-personal-finance-only-dialog event to the login-with-password
 * screen's event sink. Every other index returns a Dp computed from the target's fraction.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.login.loginwithpassword.LoginWithPasswordScreen;

public final class DispatchLambda0 implements Function0 {
    public final int caseIndex;
    public final Object target;

    /**
     * The type of target must match what the chosen case casts it to: ConsumerAdapter for 0,
     * LoginWithPasswordScreen.State for 1, and FractionProvider otherwise.
     */
    public DispatchLambda0(Object obj, int i) {
        this.caseIndex = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.caseIndex;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((ConsumerAdapter) obj).accept(((ValueHolder.Group.Entry) null).value);
                return Unit.INSTANCE;

            case 1:
                ((LoginWithPasswordScreen.State) obj).eventSink.invoke(LoginWithPasswordScreen.Event.DismissPersonalFinanceOnlyDialog.INSTANCE);
                return Unit.INSTANCE;

            default:
                // The constants 24 and 16 and the provider's current fraction are passed to lerp,
                // and the result is wrapped in a Dp.
                float f = 24;
                float f2 = 16;
                float f3 = ((FractionProvider) obj).invoke();
                return new Dp(KoddiTrackingMapper.lerp(f, f2, f3));

        }
    }
}
