/*
 * Config flag named com.google.firebase.perf.TimeLimitSec, with a static instance field for a
 * shared object.
 */
package unnamed;

public final class TimeLimitSecKey extends ConfigFlag {
    public static TimeLimitSecKey instance;

    public TimeLimitSecKey() {
        super(0);
    }

    @Override
    public final String getFlagName() {
        return "com.google.firebase.perf.TimeLimitSec";
    }
}
