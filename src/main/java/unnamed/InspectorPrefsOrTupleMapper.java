package unnamed;

import android.content.SharedPreferences;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class InspectorPrefsOrTupleMapper implements Function1 {
    public final int mode;

    public InspectorPrefsOrTupleMapper(int mode) {
        this.mode = mode;
    }

    @Override
    public Object invoke(Object arg) {
        switch (mode) {
            case 0:
                ((SharedPreferences) arg).getClass();
                return ((SharedPreferences) arg).getBoolean("avo_inspector", false);
            default:
                List it = (List) arg;
                Object o1 = it.get(0);
                o1.getClass();
                int o1i = (Integer) o1;
                Object o2 = it.get(1);
                o2.getClass();
                int o2i = (Integer) o2;
                Object o3 = it.get(2);
                o3.getClass();
                boolean o3b = (Boolean) o3;
                return new jtg(o1i, o2i, o3b);
        }
    }
}
