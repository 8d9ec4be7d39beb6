/*
 * One Function1 class serves three callbacks, chosen by the kind passed at construction, each
 * casting the captured object to the type it needs. Kind 0 sends a text as a middle-name update
 * event to the captured announcement state. Kind 1 shows the captured sheet wrapper and returns a
 * dismiss listener bound to it. Any other kind passes a code to the captured callback only when
 * the code is valid.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.birthannouncement.BirthAnnouncementScreen;

public final class MultiCaseLambda2 implements Function1 {
    public final Object captured;
    public final int kind;

    public MultiCaseLambda2(Object capture, int kind) {
        this.kind = kind;
        this.captured = capture;
    }

    @Override
    public final Object invoke(Object arg) {
        int n = kind;
        switch (n) {
            case 0: {
                String it = (String) arg;
                // getClass makes a null argument throw NullPointerException before it is used.
                it.getClass();
                BirthAnnouncementScreen.ScreenState.CreateAnnouncementState s = (BirthAnnouncementScreen.ScreenState.CreateAnnouncementState) captured;
                s.onEvent.invoke(new BirthAnnouncementScreen.ScreenEvent.Baby1MiddleNameUpdated(it));
                return Unit.INSTANCE;
            }
            case 1: {
                ModalSheetWrapper wrapper = (ModalSheetWrapper) captured;
                ContactsResult v = (ContactsResult) arg;
                wrapper.show();
                return new DismissDialogListener(wrapper);
            }
            default: {
                String code = (String) arg;
                code.getClass();
                Function1 callback = (Function1) captured;
                // Only codes of at most six digits are passed on
                boolean valid = true;
                // Both the length check and the digit check run. Example: "12345" passes,
                // "1234567" fails on length and "12a" fails at 'a'. An empty code passes both
                // checks.
                if (code.length() > 6) {
                    valid = false;
                }
                for (int i = 0; i < code.length(); i++) {
                    char ch = code.charAt(i);
                    if (!Character.isDigit(ch)) {
                        valid = false;
                        break;
                    }
                }
                if (valid) {
                    callback.invoke(code);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
