/*
 * Routes each invite-guests screen event to navigation, a coroutine or a share target, using the
 * presenter's navigator, tracker, clipboard launcher, string resolver and share store. Dismiss and
 * manual entry navigate, and choosing phone contacts starts SubmitInvitesCoroutine with the
 * presenter and onFinished. Share events track the channel, then build a text, a subject and body,
 * or a link, and hand it to the share store. Copying a link also sets isInviteMode to true and
 * starts a DelayedResetLambda coroutine. An unmatched event goes to Unreachable.noBranchMatched;
 * every handled event returns Unit.
 */
package unnamed;

import java.net.URLEncoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.InviteGuestsPresenter;
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.InviteGuestsScreen;
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.SubmitInvitesCoroutine;
import st.babyli.babylist.utility.EventTracker;
import com.slack.circuit.runtime.Navigator;

public final class InviteGuestsEventHandler implements Function1 {
    public final InviteGuestsPresenter viewModel;
    /**
     * Passed as the scope argument to both coroutines this handler starts.
     */
    public final ContextProvider scope;
    /**
     * Handed only to the phone-contacts coroutine; the handler never calls it itself.
     */
    public final Function0 onFinished;

    public InviteGuestsEventHandler(InviteGuestsPresenter viewModel, ContextProvider scope, Function0 onFinished) {
        this.viewModel = viewModel;
        this.scope = scope;
        this.onFinished = onFinished;
    }

    @Override
    public final Object invoke(Object eventArg) {
        // Everything is rethrown unchecked, which also covers the checked exception that
        // URLEncoder.encode can raise for the WhatsApp link.
        try {
            InviteGuestsScreen.InviteGuestsEvent event = (InviteGuestsScreen.InviteGuestsEvent)eventArg;
            event.getClass();
            InviteGuestsPresenter presenter = this.viewModel;
            Navigator navigator = presenter.navigator;
            // The top-level events are singleton instances compared with equals, while share
            // events are a family of types matched with instanceof below.
            if (event.equals(InviteGuestsScreen.InviteGuestsEvent.Dismiss.instance)) {
                navigator.findTarget(InviteGuestsScreen.InviteGuestsNavEvent.Dismiss.instance);
            } else {
                if (event.equals(InviteGuestsScreen.InviteGuestsEvent.PhoneContactsClicked.instance)) {
                    CoroutineBuilders.startCoroutineDefault(this.scope, null, null, new SubmitInvitesCoroutine(presenter, this.onFinished, null), 3);
                    return Unit.INSTANCE;
                }

                if (event.equals(InviteGuestsScreen.InviteGuestsEvent.EnterManuallyClicked.instance)) {
                    navigator.findTarget(InviteGuestsScreen.InviteGuestsNavEvent.GoToAddGuest.instance);
                } else {
                    // An event that is none of the four handled kinds reaches noBranchMatched; the
                    // null return is reached only if that call returns.
                    if (!(event instanceof InviteGuestsScreen.InviteGuestsEvent.ShareEvent)) {
                        Unreachable.noBranchMatched();
                        return null;
                    }

                    InviteGuestsScreen.InviteGuestsEvent.ShareEvent shareEvent = (InviteGuestsScreen.InviteGuestsEvent.ShareEvent)event;
                    DeeplinkNavigator destinations = presenter.sharedStore;
                    if (shareEvent instanceof InviteGuestsScreen.InviteGuestsEvent.ShareEvent.CopyLink) {
                        String url = ((InviteGuestsScreen.InviteGuestsEvent.ShareEvent.CopyLink)shareEvent).url;
                        presenter.trackInviteGuests(ShareChannel.CopyLink.INSTANCE);
                        // The fixed label goes to the clipboard launcher together with the URL.
                        presenter.launcher.copyToClipboard(url, "Event invite link");
                        // isInviteMode is set true before the DelayedResetLambda coroutine is
                        // started with the presenter.
                        presenter.isInviteMode.setValue(Boolean.TRUE);
                        CoroutineBuilders.startCoroutineDefault(this.scope, null, null, new DelayedResetLambda(presenter, null), 3);
                        return Unit.INSTANCE;
                    }

                    // LinkCopied is accepted and does nothing.
                    if (shareEvent.equals(InviteGuestsScreen.InviteGuestsEvent.ShareEvent.LinkCopied.instance)) {
                        return Unit.INSTANCE;
                    }

                    if (shareEvent instanceof InviteGuestsScreen.InviteGuestsEvent.ShareEvent.ShareTo) {
                        InviteGuestsScreen.InviteGuestsEvent.ShareEvent.ShareTo shareTo = (InviteGuestsScreen.InviteGuestsEvent.ShareEvent.ShareTo)shareEvent;
                        String title = shareTo.title;
                        String url = shareTo.url;
                        EventTracker analytics = presenter.analytics;
                        AnalyticsEvents.EventLocation location = AnalyticsEvents.EventLocation.INVITE_GUESTS;
                        analytics.getClass();
                        // ShareTo records a share action with the INVITE_GUESTS location instead
                        // of calling trackInviteGuests, then shares the title and URL as a
                        // UrlShare.
                        EventTracker.runTracking(new TrackShareAction(analytics, location));
                        ShareDestination.UrlShare urlShare = new ShareDestination.UrlShare(title, url);
                        destinations.launchDestination(urlShare, null);
                        return Unit.INSTANCE;
                    }

                    if (shareEvent instanceof InviteGuestsScreen.InviteGuestsEvent.ShareEvent.Messages) {
                        InviteGuestsScreen.InviteGuestsEvent.ShareEvent.Messages messages = (InviteGuestsScreen.InviteGuestsEvent.ShareEvent.Messages)shareEvent;
                        String title = messages.title;
                        String url = messages.url;
                        presenter.trackInviteGuests(ShareChannel.Messages.INSTANCE);
                        // The message is the title, " -", a newline and the URL; for example,
                        // "Party" and "u" give "Party -\nu".
                        StringBuilder text = new StringBuilder();
                        text.append(title);
                        text.append(" -\n");
                        text.append(url);
                        TextShareIntent textShare = new TextShareIntent(null, text.toString());
                        destinations.launchDestination(textShare, null);
                        return Unit.INSTANCE;
                    }

                    if (shareEvent instanceof InviteGuestsScreen.InviteGuestsEvent.ShareEvent.Email) {
                        // The subject resource gets the title as its only format argument, and the
                        // body resource gets the URL.
                        Object[] bodyArgs = new Object[1];
                        Object[] subjectArgs = new Object[1];
                        InviteGuestsScreen.InviteGuestsEvent.ShareEvent.Email email = (InviteGuestsScreen.InviteGuestsEvent.ShareEvent.Email)shareEvent;
                        subjectArgs[0] = email.title;
                        String url = email.url;
                        presenter.trackInviteGuests(ShareChannel.Email.INSTANCE);
                        StringResolver strings = presenter.scope;
                        bodyArgs[0] = url;
                        String subject = strings.getString(R.string.subject, subjectArgs);
                        String body = strings.getString(R.string.invite_guests_event_handler_body, bodyArgs);
                        ShareIntent.GenericShare genericShare = new ShareIntent.GenericShare(null, subject, body, 1);
                        destinations.launchDestination(genericShare, null);
                        return Unit.INSTANCE;
                    }

                    // WhatsApp is the last share type handled, so any other share event reaches
                    // noBranchMatched.
                    if (!(shareEvent instanceof InviteGuestsScreen.InviteGuestsEvent.ShareEvent.WhatsApp)) {
                        Unreachable.noBranchMatched();
                        return null;
                    }

                    String title = ((InviteGuestsScreen.InviteGuestsEvent.ShareEvent.WhatsApp)shareEvent).title;
                    String url = ((InviteGuestsScreen.InviteGuestsEvent.ShareEvent.WhatsApp)shareEvent).url;
                    presenter.trackInviteGuests(ShareChannel.WhatsApp.INSTANCE);
                    // Title and URL go on two lines and are URL-encoded as UTF-8 into the text
                    // parameter of a wa.me link. Spaces become + and the newline becomes %0A, so
                    // "Baby shower" and "u" give text=Baby+shower%0Au.
                    StringBuilder message = new StringBuilder();
                    message.append(title);
                    message.append("\n");
                    message.append(url);
                    String encoded = URLEncoder.encode(message.toString(), "utf-8");
                    StringBuilder link = new StringBuilder();
                    link.append("https://wa.me/?text=");
                    link.append(encoded);
                    ExternalUrlIntentFactory whatsAppIntent = new ExternalUrlIntentFactory(link.toString());
                    destinations.launchDestination(whatsAppIntent, null);
                    return Unit.INSTANCE;
                }
            }

            // Dismiss and EnterManuallyClicked end up here after navigating.
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
