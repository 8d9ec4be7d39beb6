/*
 * Form content lambda that renders the partner email row from the invite-collaborator state's
 * email, error flag and event sink, followed by a 16-unit spacer. It has no changed-flags skip
 * check, so its body runs on every invocation and is wrapped in trace events only while tracing is
 * in progress.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.registry.details.partnerandcollaborator.InviteCollaboratorScreen;
import st.babyli.babylist.feature.registry.details.partnerandcollaborator.InviteCollaboratorUiKt;

public final class InviteCollaboratorContent implements Function3 {
	public final InviteCollaboratorScreen.State content;

	public InviteCollaboratorContent(InviteCollaboratorScreen.State state) {
		this.content = state;
	}

	@Override
	public final Object invoke(Object obj, Object obj2, Object obj3) {
		ThemeProvider themeProvider = (ThemeProvider)obj;
		Composer composer = (Composer)obj2;
		int intValue = ((Integer)obj3).intValue();
		// getClass throws NullPointerException if the theme scope is null.
		themeProvider.getClass();
		if(ComposerKt.isTraceInProgress()) {
			ComposerKt.traceEventStart(1529482367, intValue, -1, "st.babyli.babylist.feature.registry.details.partnerandcollaborator.InviteCollaboratorForm.<anonymous>.<anonymous> (InviteCollaboratorUi.kt:91)");
		}
		InviteCollaboratorScreen.State state = this.content;
		String str = state.email;
		boolean z = state.showError;
		// The email, the error flag and the event sink all come from the one state object captured
		// at construction, so the row shows them together.
		InviteCollaboratorUiKt.PartnerEmailRow(0,composer,str,state.eventSink,z);
		Spacing.space(16.0f,composer,0);
		if(ComposerKt.isTraceInProgress()) {
			ComposerKt.traceEventEnd();
		}
		return Unit.INSTANCE;
	}
}
