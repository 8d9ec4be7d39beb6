package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.addphoto.AddPhotoScreen;
import st.babyli.babylist.feature.birthannouncement.BirthAnnouncementScreen;
import st.babyli.babylist.feature.login.otp.OneTimePasswordScreen;
import st.babyli.babylist.feature.registry.main.header.RegistryHeaderScreen;

public final class ScreenActionLambda12 implements Function0 {
    public final int branch;
    public final Object target;

    public ScreenActionLambda12(Object target, int branch) {
        this.branch = branch;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int branch = this.branch;
        Object target = this.target;
        switch (branch) {
            case 0:
                ((Function1) target).invoke(((AddPhotoScreen.Event.TakePhotoSelected) null).INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((BirthAnnouncementScreen.ScreenState.Error) target).eventSink.invoke(BirthAnnouncementScreen.ScreenEvent.RetryPressed.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                ((OneTimePasswordScreen.State) target).eventSink.invoke(OneTimePasswordScreen.Event.ActionClicked.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((RegistryHeaderScreen.RegistryHeaderState) target).eventSink.invoke(RegistryHeaderScreen.Event.OpenGuestView.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
