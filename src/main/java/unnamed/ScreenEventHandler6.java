/*
 * Event handler for two presenters, chosen by kind: kind 0 handles resume-emails events and any
 * other kind handles save-toolbar events. The resume-emails branch works on four presenter state
 * cells (isSaving, showPushDialog, pushSubscribed and emailsSubscribed). It flips flags, decides
 * whether Save must ask about push first, launches the submit coroutine in the stored scope, and
 * pops with the flags on Close. The toolbar branch launches a collector, pops, or binds the scope.
 * Unmatched events go to Unreachable.throwNoBranch.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.registry.compose.SaveToolbarPresenter;
import st.babyli.babylist.feature.registry.compose.SaveToolbarScreen;
import st.babyli.babylist.feature.registry.pauseresume.resume.emails.ResumeEmailsPresenter;
import st.babyli.babylist.feature.registry.pauseresume.resume.emails.ResumeEmailsScreen;
import st.babyli.babylist.utility.EventTracker;
import com.slack.circuit.runtime.presenter.Presenter;

public final class ScreenEventHandler6 implements Function1 {
    public final int kind;
    public final ContextProvider scope;
    public final Presenter viewModel;

    public ScreenEventHandler6(int i, ContextProvider scope, Presenter presenter) {
        this.kind = i;
        this.viewModel = presenter;
        this.scope = scope;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        ContextProvider scope = this.scope;
        Presenter presenter = this.viewModel;
        switch (i) {
            case 0:
                ResumeEmailsPresenter resumeEmailsPresenter = (ResumeEmailsPresenter) presenter;
                StateCell mutableState = resumeEmailsPresenter.isSaving;
                StateCell mutableState2 = resumeEmailsPresenter.showPushDialog;
                StateCell mutableState3 = resumeEmailsPresenter.pushSubscribed;
                StateCell mutableState4 = resumeEmailsPresenter.emailsSubscribed;
                ResumeEmailsScreen.Event event = (ResumeEmailsScreen.Event) obj;
                // getClass throws NullPointerException on a null event before any branch runs.
                event.getClass();
                if (event.equals(ResumeEmailsScreen.Event.Close.INSTANCE)) {
                    // Close copies the current emails and push flags into the screen's registry
                    // data, so the previous screen receives them even if they were never saved.
                    resumeEmailsPresenter.navigator.pop(new ResumeEmailsResult(ResumeRegistryData.copyWith(resumeEmailsPresenter.screen.resumeRegistryData, null, null, null, (Boolean) mutableState4.getValue(), (Boolean) mutableState3.getValue(), null, 39)));
                } else if (event instanceof ResumeEmailsScreen.Event.ToggleEmailSubscription) {
                    // Toggles change only local state; submission starts only from Save or
                    // ConfirmPushDialog.
                    mutableState4.setValue(Boolean.valueOf(!((Boolean) mutableState4.getValue()).booleanValue()));
                } else if (event instanceof ResumeEmailsScreen.Event.TogglePushSubscription) {
                    mutableState3.setValue(Boolean.valueOf(!((Boolean) mutableState3.getValue()).booleanValue()));
                } else if (event.equals(ResumeEmailsScreen.Event.Save.INSTANCE)) {
                    // ask first when push is wanted but notifications are off
                    if (resumeEmailsPresenter.repository.areNotificationsEnabled() || !((Boolean) mutableState3.getValue()).booleanValue()) {
                        // This path is taken when notifications are on, or when push is off. Push
                        // on with notifications off only shows the dialog and leaves isSaving
                        // unchanged.
                        mutableState.setValue(Boolean.TRUE);
                        CoroutineBuilders.startCoroutineDefault(scope, null, null, new ResumeEmailsSubmitLambda(resumeEmailsPresenter, null), 3);
                    } else {
                        mutableState2.setValue(Boolean.TRUE);
                    }
                    // Tracking runs after both outcomes, including a Save that only opened the
                    // dialog. The labels read, for example, "resubscribe_emails: true" and
                    // "resubscribe_push: false".
                    EventTracker tracker = resumeEmailsPresenter.resourceProvider;
                    AnalyticsEvents.EventLocation eventLocation = AnalyticsEvents.EventLocation.PDP;
                    List labels = ArrayListFactory.listOf(new String[]{"resubscribe_emails: " + mutableState4.getValue(), "resubscribe_push: " + mutableState3.getValue()});
                    tracker.getClass();
                    labels.getClass();
                    EventTracker.runTracking(new ActionRunner2(tracker, labels));
                } else if (event.equals(ResumeEmailsScreen.Event.ConfirmPushDialog.INSTANCE)) {
                    // Confirming hides the dialog, then marks the screen as saving and launches
                    // the same submit coroutine as Save, without tracking again.
                    mutableState2.setValue(Boolean.FALSE);
                    mutableState.setValue(Boolean.TRUE);
                    CoroutineBuilders.startCoroutineDefault(scope, null, null, new ResumeEmailsSubmitLambda(resumeEmailsPresenter, null), 3);
                } else if (event.equals(ResumeEmailsScreen.Event.DeclinePushDialog.INSTANCE)) {
                    // Declining hides the dialog and emits EmptySignal to analyticsSink; no save
                    // starts.
                    mutableState2.setValue(Boolean.FALSE);
                    resumeEmailsPresenter.analyticsSink.emit(EmptySignal.INSTANCE, null);
                } else {
                    Unreachable.throwNoBranch();
                    return null;
                }
                return Unit.INSTANCE;
            default:
                SaveToolbarPresenter saveToolbarPresenter = (SaveToolbarPresenter) presenter;
                SaveToolbarPresenter.ToolbarHost toolbarHost = saveToolbarPresenter.dependencies;
                SaveToolbarScreen.SaveToolbarEvent saveToolbarEvent = (SaveToolbarScreen.SaveToolbarEvent) obj;
                saveToolbarEvent.getClass();
                // Back launches a RegistryStateCollector with this scope when canSaveUnchanged is
                // true; otherwise it pops with no result.
                if (saveToolbarEvent.equals(SaveToolbarScreen.SaveToolbarEvent.BackPressedEvent.INSTANCE)) {
                    if (toolbarHost.canSaveUnchanged()) {
                        CoroutineBuilders.startCoroutineDefault(scope, null, null, new RegistryStateCollector(saveToolbarPresenter, scope, null), 3);
                    } else {
                        saveToolbarPresenter.navigator.pop(null);
                    }
                } else if (saveToolbarEvent.equals(SaveToolbarScreen.SaveToolbarEvent.SaveAndExitEvent.INSTANCE)) {
                    // bindScope is called only when no save is in progress, so a repeated
                    // SaveAndExit during a save does nothing.
                    if (!toolbarHost.isSaving()) {
                        toolbarHost.bindScope(scope);
                    }
                } else {
                    Unreachable.throwNoBranch();
                    return null;
                }
                return Unit.INSTANCE;
        }
    }
}
