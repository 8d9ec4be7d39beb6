/*
 * One Function0 class serves three lambdas, chosen by $r8$classId. Id 0 builds a SimpleDate from a
 * fragment argument, id 1 runs a stored Function0 and returns true, and any other id returns a
 * list's current scroll offset.
 */
package unnamed;

import java.time.LocalDate;
import java.util.Objects;

import kotlin.jvm.functions.Function0;

public final class ProviderLambda
implements Function0 {
    public final int $r8$classId;
    public final Object f$0;

    public ProviderLambda(Object object, int n) {
        this.$r8$classId = n;
        this.f$0 = object;
    }

    @Override
    public final Object invoke() {
        int n = this.$r8$classId;
        Object object = this.f$0;
        switch (n) {
            case 0: {
                // The int read under the key dateMillis is passed to LocalDate.ofEpochDay, so it
                // is interpreted as a count of days since the epoch.
                int n2 = ((DatePickerFragment)object).requireArguments().getInt("dateMillis");
                SimpleDate.Companion.getClass();
                return new SimpleDate(Objects.requireNonNull(LocalDate.ofEpochDay((long)n2)));
            }
            case 1: {
                ((Function0)object).invoke();
                return Boolean.TRUE;
            }
            default:
                return ((LazyListScrollState)object).scrollOffset.value();
        }
    }
}
