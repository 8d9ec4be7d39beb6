package unnamed;

import st.babyli.babylist.feature.menu.child.insertcards.InsertCardsOrdersPresenter;

public final class InsertCardsPresenterFactory implements InsertCardsOrdersPresenter.Factory {
    public final ActivityComponentImpl.ComponentProvider holder;

    public InsertCardsPresenterFactory(ActivityComponentImpl.ComponentProvider holder) {
        this.holder = holder;
    }

    @Override
    public final InsertCardsOrdersPresenter create(ScreenNavigator navigator) {
        return new InsertCardsOrdersPresenter(navigator, this.holder.appComponent.dataSourceProvider.get(), new ResultChannel<>(), new ResultChannel<>(), this.holder.appComponent.appWrapper.context);
    }
}
