/*
 * A single Function1 whose action code picks one of three bodies. Code 0 handles a gallery Back
 * event through the presenter's navigator. Code 1 fills a lazy list with insert-card order rows
 * plus either a limit notice or a footer. Any other code forwards an alert event to the
 * presenter's event sink. The payload and the argument are cast for the chosen branch, so a
 * mismatched pair fails with ClassCastException.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.debugmenu.overlay.TestAlertPresenter;
import st.babyli.babylist.feature.debugmenu.overlay.TestAlertScreen;
import st.babyli.babylist.feature.gallery.GalleryPresenter;
import st.babyli.babylist.feature.gallery.GalleryScreen;
import st.babyli.babylist.feature.menu.child.insertcards.InsertCardsOrdersItemContent;
import st.babyli.babylist.feature.menu.child.insertcards.InsertCardsOrdersScreen;
import st.babyli.babylist.feature.menu.child.insertcards.ItemKeyLookup;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Lambda shared by several screens; {@code action} selects which body runs on {@code payload}.
 */
public final class ScreenActionHandler2 implements Function1 {
  /**
   * Every value other than 0 and 1 falls to the alert branch.
   */
  public final int action;
  public final Object payload;

  public ScreenActionHandler2(Object payload, int action) {
    this.action = action;
    this.payload = payload;
  }

  @Override
  public final Object invoke(Object param1) {
    int action = this.action;
    Unit unit = null;
    Object payload = this.payload;
    switch (action) {
      case 0:
        GalleryPresenter presenter = (GalleryPresenter) payload;
        GalleryScreen.GalleryEvent event = (GalleryScreen.GalleryEvent) param1;
        // Only Back is handled. Any other gallery event goes to Unreachable.fail(), and null is
        // returned if that call comes back.
        if (event.equals(GalleryScreen.GalleryEvent.Back.INSTANCE)) {
          presenter.navigator.d(null);
          unit = Unit.INSTANCE;
        } else {
          Unreachable.fail();
        }
        return unit;
      case 1:
        {
          InsertCardsOrdersScreen.State state = (InsertCardsOrdersScreen.State) payload;
          z2a lazyListScope = (z2a) param1;
          // The limit item goes before the orders and the footer goes after them only when the
          // limit is not reached, so exactly one of the two appears.
          if (state.orderLimitReached) {
            z2a.c(lazyListScope, null, InsertCardsOrdersItems.limitReachedItem, 3);
          }
          List<CardsItem> list = state.orders;
          int value = list.size();
          ItemKeyLookup itemKeys = new ItemKeyLookup(list);
          InsertCardsOrdersItemContent insertCardsOrdersItemContent =
              new InsertCardsOrdersItemContent(list, state);
          // One item per order: ItemKeyLookup supplies the keys and InsertCardsOrdersItemContent
          // renders each item.
          lazyListScope.e(
              value, null, itemKeys, ComposableLambdaKt.composableLambdaInstance(802480018, true, insertCardsOrdersItemContent));
          if (!state.orderLimitReached) {
            ActionFunction3 footerContent = new ActionFunction3(state, 0);
            z2a.c(lazyListScope, null, ComposableLambdaKt.composableLambdaInstance(-1104099615, true, footerContent), 3);
          }
          return Unit.INSTANCE;
        }
      default:
        {
          BasePresenter alertPresenter = (TestAlertPresenter) payload;
          TestAlertScreen.AlertEvent alertEvent = (TestAlertScreen.AlertEvent) param1;
          alertPresenter.eventSink.d(alertEvent);
          return Unit.INSTANCE;
        }
    }
  }
}
