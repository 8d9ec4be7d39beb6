package unnamed;

import android.content.Context;

public final class DatabaseProvider implements Provider3 {
    public final Context context;

    public DatabaseProvider(Context context) {
        this.context = context;
    }

    @Override
    public final Object get() {
        Context context = this.context;
        ImmutableArrayList elements = Database.elements;

        synchronized (Database.class) {
            if (Database.instance == null) {
                Database.Builder builder = new Database.Builder(context);
                Database.instance = new Database(builder.first, builder.second, builder.third, builder.fourth, builder.fifth);
            }
            return Database.instance;
        }
    }
}
