package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ValidationInvoker implements Function2 {
    public final Modifier2 presenter;
    public final ComposeLambda navigator;
    public final String title;
    public final String subtitle;

    public ValidationInvoker(int flags, ComposeLambda navigator, Modifier2 presenter, String title, String subtitle) {
        this.presenter = presenter;
        this.navigator = navigator;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Always passes packBits(49) as the change word, whatever the caller's flags are. Only the
        // composer from p1 is read.
        st.babyli.babylist.feature.healthValidator.HealthValidatorSelectionLargeUiKt.LargeBenefitRow(FocusInteractionKt.packBits(49), this.navigator, composer, this.presenter, this.title, this.subtitle);
        return Unit.INSTANCE;
    }
}
