/*
 * Column content lambda that draws the push-disabled callout. It hands the callout the loaded
 * state's eventSink so that callout events reach the screen, and it returns Unit as the content
 * contract requires.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.messagecenter.MessageCenterScreen;
import st.babyli.babylist.feature.messagecenter.MessageCenterUiKt;

public final class MessagesLoadedContent implements Function3 {
	public final MessageCenterScreen.State.PushDisabled callout;
	public final MessageCenterScreen.State.Loaded state;

	public MessagesLoadedContent(MessageCenterScreen.State.PushDisabled callout, MessageCenterScreen.State.Loaded state) {
		this.callout = callout;
		this.state = state;
	}

	@Override
	public final Object invoke(Object obj, Object obj2, Object obj3) {
		ColumnScope columnScope = (ColumnScope) obj;
		Composer composer = (Composer) obj2;
		int intValue = (Integer) obj3;
		columnScope.getClass();
		int i = intValue & 1;
		// The first argument is false only when bit 4 of the changed flags is set and bit 0 is
		// clear. For example, 16 & 17 = 16 gives false, while 17 or 0 gives true. When the
		// composer declines, skipToGroupEnd reuses the previous output.
		if (composer.shouldExecute((intValue & 17) != 16, i)) {
			// Trace start and end are each emitted only while tracing is active, so they stay
			// paired.
			if (ComposerKt.isTraceInProgress())
				ComposerKt.traceEventStart(-1059741446, intValue, -1, "com.example.registry.feature.messagecenter.MessagesLoaded.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MessageCenterUi.kt:155)");

			Function1<MessageCenterScreen.Event, Unit> function1 = this.state.eventSink;

			MessageCenterUiKt.PushDisabledCallout(this.callout, function1, composer, 0);

			if (ComposerKt.isTraceInProgress())
				ComposerKt.traceEventEnd();
		} else {
			composer.skipToGroupEnd();
		}

		return Unit.INSTANCE;
	}
}
