/*
 * Builds the message center handler from three values given by the caller (a navigator, a
 * coroutine scope and a result channel for the communication preferences screen). The inbox, user
 * preferences, tracker and string resolver come from the app component, and wl6Provider's value
 * and the activity navigator come from the activity component.
 */
package unnamed;

import com.slack.circuit.runtime.Navigator;
import st.babyli.babylist.feature.communicationprefs.CommunicationPreferencesScreen;
import st.babyli.babylist.feature.messagecenter.MessageCenterHandler;

/**
 * The activity component's factory of MessageCenterHandler (binding 145).
 */
public final class MessageCenterHandlerFactoryImpl implements MessageCenterHandler.Factory {
    public final ActivityComponentImpl.ComponentProvider component;

    public MessageCenterHandlerFactoryImpl(ActivityComponentImpl.ComponentProvider component) {
        this.component = component;
    }

    @Override
    public final MessageCenterHandler create(Navigator navigator, kotlinx.coroutines.CoroutineScope scope, ResultChannel<CommunicationPreferencesScreen.Result> preferencesLauncher) {
        AppComponent app = component.appComponent;
        ActivityComponentImpl activity = component.activityComponent;
        // The caller's scope and result channel are passed through, so the handler runs its work
        // in the caller's scope and gets preference results through the channel the caller holds.
        return new MessageCenterHandler(navigator,
                scope,
                preferencesLauncher,
                app.messageCenterInbox.get(),
                app.userPreferences.get(),
                app.eventTracker.get(),
                activity.wl6Provider.get(),
                app.stringResolver(),
                activity.activityNavigator.get());
    }
}
