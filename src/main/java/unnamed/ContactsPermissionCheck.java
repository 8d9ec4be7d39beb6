package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContactsPermissionCheck implements Function0 {

    public final ModelHolder permissions;

    public final Function0 onGranted;

    public final Callback4 requester;

    public ContactsPermissionCheck(
            ModelHolder permissions,
            Function0 onGranted,
            PermissionRequester requester
    ) {
        this.permissions = permissions;
        this.onGranted = onGranted;
        this.requester = requester;
    }

    /**
     * onGranted runs immediately only when READ_CONTACTS is already granted. Otherwise only the
     * requester is called, and onGranted is not invoked from here.
     */
    @Override
    public final Object invoke() {
        String permission = "android.permission.READ_CONTACTS";

        if (this.permissions.model.isGranted(permission)) {
            this.onGranted.invoke();
        }
        else {
            this.requester.onResult(permission);
        }

        return Unit.a;
    }
}
