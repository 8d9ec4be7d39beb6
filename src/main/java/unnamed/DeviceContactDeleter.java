/*
 * Function adapter that passes a StatementHandle to DeviceContactDao_Impl.runMarkAllAsImported and
 * returns the result unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import st.babyli.babylist.database.DeviceContactDao_Impl;

public final class DeviceContactDeleter implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        return DeviceContactDao_Impl.runMarkAllAsImported((StatementHandle) o);
    }
}
