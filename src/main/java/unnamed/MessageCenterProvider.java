/*
 * Factory that builds a message center presenter for a given navigator. The inbox, user
 * preferences and string resolver come from the app component. The message center factory and
 * activity navigator come from the activity component held by the same provider.
 */
package unnamed;

import com.slack.circuit.runtime.Navigator;

// Provider：提供 MessageCenterPresenter（DI 相关）
public final class MessageCenterProvider implements st.babyli.babylist.feature.messagecenter.MessageCenterPresenter.Factory {
    public final ActivityComponentImpl.ComponentProvider component;

    public MessageCenterProvider(ActivityComponentImpl.ComponentProvider switchingProvider) {
        this.component = switchingProvider;
    }

    @Override
    public final st.babyli.babylist.feature.messagecenter.MessageCenterPresenter create(com.slack.circuit.runtime.Navigator targetRegistry) {
        ActivityComponentImpl.ComponentProvider switchingProvider = this.component;
        AppComponent appComponent = switchingProvider.appComponent;
        // The passed navigator goes first, and every other dependency is looked up through the
        // components on each create call.
        return new st.babyli.babylist.feature.messagecenter.MessageCenterPresenter(targetRegistry, appComponent.messageCenterInbox.get(), switchingProvider.activityComponent.messageCenterFactory.get(), appComponent.userPreferences.get(), appComponent.stringResolver(), switchingProvider.activityComponent.activityNavigator.get());
    }
}
