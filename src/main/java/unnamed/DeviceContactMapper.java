package unnamed;

import kotlin.jvm.functions.Function1;

import st.babyli.babylist.database.DeviceContactDao_Impl;
import androidx.sqlite.SQLiteConnection;

public final class DeviceContactMapper implements Function1 {
    public DeviceContactMapper() {
    }

    @Override
    public Object invoke(Object statement) {
        SQLiteConnection statementHandle = (SQLiteConnection) statement;
        return DeviceContactDao_Impl.runGetAllContacts(statementHandle);
    }
}
