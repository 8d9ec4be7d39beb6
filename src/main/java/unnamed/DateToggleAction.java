/*
 * Function1 handler that takes an Integer index, flips a Boolean MutableState, and then launches a
 * DateScrollJob coroutine on the captured ContextProvider. The job is built from the image list
 * scope, that index, the IntRange and the CalendarMonth.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;

public final class DateToggleAction implements Function1 {
    public final ContextProvider contextProvider;
    public final MutableState toggleState;
    public final ImageListScope imageListScope;
    public final IntRange intRange;
    public final CalendarMonth calendarMonth;

    public DateToggleAction(ContextProvider contextProvider, MutableState observableState2, ImageListScope imageListScope, IntRange intRange, CalendarMonth calendarMonth) {
        this.contextProvider = contextProvider;
        this.toggleState = observableState2;
        this.imageListScope = imageListScope;
        this.intRange = intRange;
        this.calendarMonth = calendarMonth;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int index = ((Integer) obj).intValue();
        PaddingSpec paddingSpec = TableContentKt.defaultPadding;
        MutableState observableState2 = this.toggleState;
        // The state must already hold a Boolean; a null or other type fails here, before any job
        // starts.
        observableState2.setValue(!((Boolean) observableState2.getValue()).booleanValue());
        DateScrollJob dateScrollJob = new DateScrollJob(this.imageListScope, index, this.intRange, this.calendarMonth, null);
        // The flip happens before the coroutine is launched, so the new value is set regardless of
        // when the job runs.
        CoroutineBuilders.startCoroutineDefault(this.contextProvider, null, null, dateScrollJob, 3);
        return Unit.INSTANCE;
    }
}
