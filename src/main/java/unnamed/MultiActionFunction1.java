/*
 * One-argument function whose id picks the action on its receiver and argument. Id 0 updates a
 * selected date through a filter. Id 1 fills a lazy list with guides or placeholders. Id 2 tests a
 * value against an optional filter. Id 3 sets a description and index on a property receiver.
 * Every other id places a layout item at the origin. Only id 2 returns a Boolean; the other ids
 * return Unit.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.guides.search.GuidesSearchScreen;
import st.babyli.babylist.feature.guides.search.LazyItemContent;
import st.babyli.babylist.feature.guides.search.ListItemGetter;
import st.babyli.babylist.model.feed.LinkFeedItem;

public final class MultiActionFunction1 implements Function1 {
   public final int id;
   public final Object receiver;
   
   public MultiActionFunction1(Object receiver, int id) {
      this.id = id;
      this.receiver = receiver;
   }
   
   @Override
   public final Object invoke(Object value) {
      // noDate stays null; it is the value stored when the filter rejects a picked day.
      CalendarDay noDate = null;
      boolean accepted = true;
      switch (this.id) {
         case 0: {
            DateSelectionState state = (DateSelectionState)this.receiver;
            Long millis = (Long)value;
            SettableState selectedDate = state.selectedDate;
            // A null millis clears the selection. Otherwise the millis are first turned into a
            // calendar day, and that day's UTC millis are checked by the filter.
            if (millis != null) {
               CalendarDay day = state.calendar.dateFromMillis(millis);
               // Only dates accepted by the filter are kept as the selection
               selectedDate.setValue(state.dateFilter.isAllowed(day.utcMillis) ? day : noDate);
            } else {
               selectedDate.setValue(null);
            }

            return Unit.INSTANCE;
         }
         case 1: {
            GuidesSearchScreen.State screenState = (GuidesSearchScreen.State)this.receiver;
            ListContentScope scope = (ListContentScope)value;
            // A Success state gives one item per guide, so 3 guides give 3 items. Any other state
            // shows 8 placeholder items of the default content type.
            if (screenState instanceof GuidesSearchScreen.State.Success) {
               List<LinkFeedItem> guides = ((GuidesSearchScreen.State.Success)screenState).guides;
               int count = guides.size();
               ListItemGetter contentType = new ListItemGetter(guides);
               LazyItemContent itemContent = new LazyItemContent(guides, screenState);
               scope.items(count, null, contentType, new ComposableBlock(802480018, true, itemContent));
            } else {
               ComposableBlock placeholder = SearchPlaceholderContent.placeholderItem;
               scope.items(8, null, DefaultContentType.INSTANCE, placeholder);
            }

            return Unit.INSTANCE;
         }
         case 2: {
            ValueFilter filter = (ValueFilter)this.receiver;
            // With no filter every value is accepted, so a null receiver returns true.
            return filter != null ? filter.accepts(value) : accepted;
         }
         case 3: {
            String description = (String)this.receiver;
            PropertyReceiver properties = (PropertyReceiver)value;
            ScreenEventHandler8.setDescription(properties, description);
            // The index is always set to 0 after the description.
            ScreenEventHandler8.setIndex(properties, 0.0F);
            return Unit.INSTANCE;
         }
         default: {
            LayoutItem item = (LayoutItem)this.receiver;
            // The item is placed at offset (0, 0) in the given place scope.
            LayoutItem.PlaceScope.placeAt((LayoutItem.PlaceScope)value, item, 0, 0);
            return Unit.INSTANCE;
         }
      }
   }
}
