/*
 * Bundles three event handlers behind one Function1, picked by kind, with target and extra holding
 * each handler's captured objects. Kind 0 forwards a birth announcement screen event to its
 * presenter. Kind 1 dispatches extra and returns a DispatchTask2. Any other kind updates a view's
 * translation, alpha and offset from an animated value.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.birthannouncement.BirthAnnouncementPresenter;
import st.babyli.babylist.feature.birthannouncement.BirthAnnouncementScreen;

public final class SwitchFunction1 implements Function1 {

    public final int kind;
    public final Object target;
    public final Object extra;

    public SwitchFunction1(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object event) {
        switch (kind) {
            case 0: {
                BirthAnnouncementPresenter presenter = (BirthAnnouncementPresenter) target;
                ContextProvider ctx = (ContextProvider) extra;
                BirthAnnouncementScreen.ScreenEvent screenEvent = (BirthAnnouncementScreen.ScreenEvent) event;
                // Makes a null event throw before it reaches the presenter.
                screenEvent.getClass();
                presenter.onEvent(screenEvent, ctx);
                return Unit.INSTANCE;
            }
            case 1: {
                DispatchHost dispatchHost = (DispatchHost) target;
                // The event is only cast, so a non-ContactsResult argument throws; its value is
                // never read.
                ContactsResult contactsResult = (ContactsResult) event;
                dispatchHost.dispatcher.dispatch(extra);
                return new DispatchTask2(dispatchHost, extra);
            }
            default: {
                DataProvider2 dataProvider2 = (DataProvider2) target;
                AnimatableValue animatableValue = (AnimatableValue) extra;
                TouchGestureListener dirtyHolder = (TouchGestureListener) event;
                float width = dataProvider2.holder.metrics.getSize();
                long defaultValue = dirtyHolder.getDefaultValue();
                // Takes the low 32 bits of the packed long and reads them as a float.
                float intBitsToFloat = Float.intBitsToFloat((int) (defaultValue & 4294967295L));
                // The NaN and zero checks guard the division below. Example: a width of 100 and a
                // value of 50 give the ratio (100 + 50) / 50 = 3.
                if (!Float.isNaN(width) && !Float.isNaN(intBitsToFloat) && intBitsToFloat != 0.0f) {
                    float floatValue = ((Number) animatableValue.getValue()).floatValue();
                    dirtyHolder.setTranslationX(AlertDialogKt2.translationFor(dirtyHolder, floatValue));
                    dirtyHolder.setAlpha(AlertDialogKt2.alphaFor(dirtyHolder, floatValue));
                    dirtyHolder.setOffset(OffsetCalculator.offsetFor(0.5f, (width + intBitsToFloat) / intBitsToFloat));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
