/*
 * A contract that handles a notification action for HomeActivity, exposes start and end Task3
 * values, and adds or removes UpdateListeners.
 */
package unnamed;

import st.babyli.babylist.feature.home.HomeActivity;
import com.slack.circuit.runtime.Navigator;

public interface HomeNavigator {
    boolean handleAction(NotificationActions notificationActions, HomeActivity homeActivity, ActionOptions actionOptions, int i);

    void addListener(UpdateListener updateListener);

    Task3 getEndState();

    Task3 getStartState();

    void removeListener(UpdateListener updateListener);
}
