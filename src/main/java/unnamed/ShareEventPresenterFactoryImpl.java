package unnamed;

import com.slack.circuit.runtime.Navigator;
import st.babyli.babylist.feature.menu.child.hostedevents.share.ShareEventPresenter;
import st.babyli.babylist.feature.menu.child.hostedevents.share.ShareEventScreen;

/**
 * The activity component's factory for the event share screen's presenter: the app's hosted
 * events and tracker, the activity's navigator, clipboard and error reporter.
 */
public final class ShareEventPresenterFactoryImpl implements ShareEventPresenter.ShareEventPresenterFactory {
    public final ActivityComponentImpl.ComponentProvider parent;

    public ShareEventPresenterFactoryImpl(ActivityComponentImpl.ComponentProvider parent) {
        this.parent = parent;
    }

    @Override
    public final ShareEventPresenter create(Navigator navigator, ShareEventScreen screen) {
        AppComponent app = this.parent.appComponent;
        ActivityComponentImpl activity = this.parent.activityComponent;
        return new ShareEventPresenter(screen, navigator, app.hostedEventRepository.get(), activity.activityNavigator.get(),
                activity.r33Provider.get(), app.eventTracker.get(), activity.wl6Provider.get(), app.eventTracker.get());
    }
}
