/*
 * Handles one argument in one of two ways chosen by mode. Mode 0 treats it as a share-screen event
 * for a ShareEventPresenter and runs back navigation, share tracking, link copying or navigation
 * to a share target. Any other mode adds a listener to a FutureResult and returns a
 * ScopeContinuation for the pair. Any throwable, including checked ones, is rethrown unchanged.
 */
package unnamed;

import java.net.URLEncoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.menu.child.hostedevents.share.ShareEventPresenter;
import st.babyli.babylist.feature.menu.child.hostedevents.share.ShareEventScreen;
import st.babyli.babylist.utility.EventTracker;

public final class ShareEventHandler implements Function1 {
    public final int mode;
    public final Object target;
    public final Object scope;
    
    public ShareEventHandler(final int mode, final Object target, final Object scope) {
        this.mode = mode;
        this.target = target;
        this.scope = scope;
    }
    
    @Override
    public final Object invoke(Object o) {
        try {
            final int mode = this.mode;
            final Object scope = this.scope;
            final Object target = this.target;
            // Mode 0 needs target to be a ShareEventPresenter and scope a ContextProvider; any
            // other mode needs a FutureResult and a FutureResult.Listener, and wrong types throw
            // ClassCastException.
            switch (mode) {
                case 0: {
                    final ShareEventPresenter shareEventPresenter = (ShareEventPresenter)target;
                    final ContextProvider contextProvider = (ContextProvider)scope;
                    final ShareEventScreen.Event shareScreenEvent = (ShareEventScreen.Event)o;
                    // BackClicked is a singleton, so it is matched with equals rather than
                    // instanceof.
                    if (shareScreenEvent.equals(ShareEventScreen.Event.BackClicked.INSTANCE)) {
                        shareEventPresenter.eventSource.goBack(null);
                    }
                    else if (shareScreenEvent instanceof ShareEventScreen.Event.ShareClick) {
                        o = (ShareEventScreen.Event.ShareClick)shareScreenEvent;
                        final DeeplinkNavigator navigator = shareEventPresenter.navigator;
                        // Each share branch first records its ShareMethod with the presenter and
                        // then asks the navigator to act.
                        if (o instanceof ShareEventScreen.Event.ShareClick.Email) {
                            shareEventPresenter.recordShare(ShareMethod.Email.INSTANCE);
                            final ShareEventScreen.Event.ShareClick.Email email = (ShareEventScreen.Event.ShareClick.Email)o;
                            final String title = email.title;
                            final String url = email.url;
                            final StringResolver stringResolver = shareEventPresenter.stringResolver;
                            // The subject is the subject string formatted with the event title,
                            // and the body is the invite string formatted with the event URL.
                            navigator.navigate(new ShareIntent.GenericShare(null, stringResolver.getString(R.string.subject, new Object[] { title }), stringResolver.getString(R.string.invite_guests_event_handler_body, new Object[] { url }), 1), null);
                        }
                        else if (o instanceof ShareEventScreen.Event.ShareClick.Messages) {
                            shareEventPresenter.recordShare(ShareMethod.Messages.INSTANCE);
                            final ShareEventScreen.Event.ShareClick.Messages messages = (ShareEventScreen.Event.ShareClick.Messages)o;
                            // The shared text is built from the title, a dash-newline separator
                            // and the URL through StringConcat.join.
                            navigator.navigate(new TextShareIntent(null, StringConcat.join(messages.title, " -\n", messages.url)), null);
                        }
                        else if (o instanceof ShareEventScreen.Event.ShareClick.WhatsApp) {
                            shareEventPresenter.recordShare(ShareMethod.WhatsApp.INSTANCE);
                            final ShareEventScreen.Event.ShareClick.WhatsApp whatsApp = (ShareEventScreen.Event.ShareClick.WhatsApp)o;
                            // Title and URL are joined by a newline and URL-encoded as UTF-8
                            // before being added to the fixed share prefix; for example "Baby
                            // shower" and "x" encode as "Baby+shower%0Ax".
                            navigator.navigate(new ExternalUrlIntentFactory(StringHelper.concat("https://wa.me/?text=", URLEncoder.encode(whatsApp.title + "\n" + whatsApp.url, "utf-8"))), null);
                        }
                        else if (o instanceof ShareEventScreen.Event.ShareClick.CopyLink) {
                            shareEventPresenter.recordShare(ShareMethod.CopyLink.INSTANCE);
                            final String url2 = ((ShareEventScreen.Event.ShareClick.CopyLink)o).url;
                            // After copying, showAllOptions is set to true and a CopyLinkResetJob
                            // is launched in the ContextProvider's scope.
                            shareEventPresenter.linkCopier.copy(url2, "Event invite link");
                            shareEventPresenter.showAllOptions.setValue(Boolean.TRUE);
                            Coroutines.start(contextProvider, null, null, new CopyLinkResetJob(shareEventPresenter, null), 3);
                        }
                        else if (!o.equals(ShareEventScreen.Event.ShareClick.LinkCopied.INSTANCE)) {
                            if (o instanceof ShareEventScreen.Event.ShareClick.ShareTo) {
                                final EventTracker dispatcher = shareEventPresenter.dispatcher;
                                final AnalyticsEvents.EventLocation share_EVENT = AnalyticsEvents.EventLocation.SHARE_EVENT;
                                dispatcher.getClass();
                                // ShareTo is tracked through EventTracker with the SHARE_EVENT
                                // location instead of recordShare, then navigates to a UrlShare
                                // for the title and URL.
                                EventTracker.runTracking(new TrackShareAction(dispatcher, share_EVENT));
                                final String title2 = ((ShareEventScreen.Event.ShareClick.ShareTo)o).title;
                                final String url3 = ((ShareEventScreen.Event.ShareClick.ShareTo)o).url;
                                navigator.navigate(new ShareSource.UrlShare(title2, url3), null);
                            }
                            else {
                                // Any other ShareClick subtype goes to Unreachable.raise; the null
                                // return follows only if that call returns.
                                Unreachable.raise();
                                return null;
                            }
                        }
                    }
                    else {
                        Unreachable.raise();
                        return null;
                    }
                    o = Unit.INSTANCE;
                    return o;
                }
                default: {
                    final FutureResult futureResult = (FutureResult)target;
                    final FutureResult.Listener listener = (FutureResult.Listener)scope;
                    final ContactsResult contactsResult = (ContactsResult)o;
                    // The listener is added to futureResult.listeners before the continuation
                    // holding both is returned.
                    futureResult.listeners.add(listener);
                    return new ScopeContinuation(futureResult, listener);
                }
            }
        }
        catch (final Throwable thrown) {
            // Keeps checked exceptions such as the UnsupportedEncodingException that
            // URLEncoder.encode declares, without wrapping them.
            throw sneakyThrow(thrown);
        }
    }
    
    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
