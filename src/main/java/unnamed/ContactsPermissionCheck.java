/*
 * Runs onGranted when the held model reports READ_CONTACTS as granted, and otherwise launches the
 * stored request with that permission name; nothing here handles the outcome of that launch.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContactsPermissionCheck implements Function0<Unit> {

    public final ModelHolder permissions;

    public final Function0 onGranted;

    public final ActivityResultLauncher<String> requester;

    public ContactsPermissionCheck(
            ModelHolder permissions,
            Function0 onGranted,
            ActivityResultLauncher<String> requester
    ) {
        this.permissions = permissions;
        this.onGranted = onGranted;
        this.requester = requester;
    }

    @Override
    public final Unit invoke() {
        String permission = "android.permission.READ_CONTACTS";

        // The model is read again on every invocation, so a grant made after construction is seen
        // on the next call.
        if (this.permissions.getModel().isGranted(permission)) {
            this.onGranted.invoke();
        }
        else {
            this.requester.launch(permission);
        }

        return Unit.INSTANCE;
    }
}
