package unnamed;

import com.slack.circuit.runtime.Navigator;

import st.babyli.babylist.feature.feed.dayzero.sharetutorial.ShareTutorialPresenter;

/** The activity component's factory of the share tutorial's presenter (binding 222): the navigator only. */
public final class ShareTutorialFactoryImpl implements ShareTutorialPresenter.PresenterFactory {
    @Override
    public ShareTutorialPresenter create(Navigator navigator) {
        return new ShareTutorialPresenter(navigator);
    }
}
