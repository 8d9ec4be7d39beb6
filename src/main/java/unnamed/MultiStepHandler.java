/*
 * A single Function1 that chooses its behaviour by kind and casts the captured arg to the type
 * that kind needs. Kinds 0 and 3 forward the input to a screen's event sink. Kind 1 reacts to a
 * text layout result. Kind 2 merges a string map into an event's editable state. Kind 4 looks up a
 * review. Kind 5 fills a lazy column with promo items. Every other kind resolves an environment
 * config.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.address.AddressFormScreen;
import st.babyli.babylist.feature.menu.child.hostedevents.createedit.CreateEditEventPresenter;
import st.babyli.babylist.feature.registry.details.wishlist.recipientname.EditRecipientNameScreen;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class MultiStepHandler implements Function1 {
    public final int kind;
    public final Object arg;

    public MultiStepHandler(Object obj, int i) {
        this.kind = i;
        this.arg = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        EnvironmentConfig config = null;
        Object arg = this.arg;
        switch (this.kind) {
            case 0:
                AddressFormScreen.ScreenState formState = (AddressFormScreen.ScreenState) arg;
                String it0 = (String) obj;
                it0.getClass();
                // The typed text is sent as a FieldChanged event for the State field of the
                // address form.
                formState.eventSink.invoke(new AddressFormScreen.Event.FieldChanged(AddressFormScreen.Field.State, it0));
                return Unit.INSTANCE;
            case 1:
                MutableState entriesPreferredColumnCountState = (MutableState) arg;
                LayoutResult it = (LayoutResult) obj;
                it.getClass();
                // Only text that wraps onto two or more lines sets the state to a Min
                // intrinsic-width modifier. A single-line layout leaves the state as it was.
                if (it.layout.lineCount > 1) {
                    entriesPreferredColumnCountState.setValue(SizeModifiers.width(Modifier.Companion.INSTANCE, IntrinsicSizeMode.Min));
                }
                return Unit.INSTANCE;
            case 2:
                LinkedHashMap result = (LinkedHashMap) arg;
                CreateEditEventPresenter.EditableState bindState = (CreateEditEventPresenter.EditableState) obj;
                bindState.getClass();
                // Each map key overrides the current value only when it is present. For example, a
                // map holding only description keeps the current title.
                String str = (String) result.get("title");
                String title = str == null ? bindState.title : str;
                String str2 = (String) result.get("description");
                String description = str2 == null ? bindState.description : str2;
                // start_time_utc takes priority. Without it, end_time_utc is used as the start
                // time. Without both, the current start time is kept.
                String str3 = (String) result.get("start_time_utc");
                if (str3 == null) {
                    str3 = (String) result.get("end_time_utc");
                    if (str3 == null) {
                        str3 = bindState.startTime;
                    }
                }
                // Returns a copy of bindState carrying the merged title, description and start
                // time.
                return CreateEditEventPresenter.EditableState.copy(bindState, null, title, null, description,
                        null, false, str3, null, null, null, null, false, 0, null, null, null, 65461);
            case 3:
                EditRecipientNameScreen.State screen = (EditRecipientNameScreen.State) arg;
                boolean booleanValue = (Boolean) obj;
                screen.eventSink.invoke(new EditRecipientNameScreen.Event.SetIsNameVisible(booleanValue));
                return Unit.INSTANCE;
            case 4:
                EditorState state = (EditorState) arg;
                ReviewItem reviewItem = (ReviewItem) obj;
                // Looks up the review in the editor state's reviews, keyed by the item's id.
                return state.reviews.lookup(reviewItem.id);
            case 5:
                PromoState.Shown state2 = (PromoState.Shown) arg;
                LazyListScope LazyColumn = (LazyListScope) obj;
                LazyColumn.getClass();
                List list = state2.items;
                int size = list.size();
                // Each of the size rows gets its content type and its composable from the same
                // list, so the indexes line up.
                PromoListContentType values = new PromoListContentType(list);
                PromoListItemContent listener = new PromoListItemContent(list, state2);
                LazyColumn.items(size, null, values, ComposableLambdaKt.composableLambdaInstance(802480018, true, listener));
                return Unit.INSTANCE;
            default:
                EnvironmentSwitcher this$0 = (EnvironmentSwitcher) arg;
                NetworkInfo target = (NetworkInfo) obj;
                // A null environment state falls back to EnvironmentConfig.DEFAULT.
                EnvironmentConfig env = (EnvironmentConfig) this$0.settings.environmentState.getValue();
                if (env == null) {
                    env = EnvironmentConfig.DEFAULT;
                }
                NetworkInfo network = this$0.networkSource.current();
                // Without a current network, an error is logged and Failures.raise is called. If
                // raise returns normally, the method returns null.
                if (network != null) {
                    config = EnvironmentResolver.resolve(env, network, target);
                } else {
                    Logger6.error("Required value was null.");
                    Failures.raise();
                }
                return config;
        }
    }
}
