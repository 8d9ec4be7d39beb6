/*
 * When caseIndex is 0, maps a GiftGiversResult into the flat item list of the gift tracker screen.
 * Each giver contributes a GiverHeader followed by either a SurpriseNotice or one GiftRow per
 * gift. The items from all givers are then reduced to the first item per key, keeping their order.
 * Any other caseIndex casts its argument to OrganizeCategoryScreen.Event and returns Unit.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

import kotlin.Unit;
import kotlin.collections.builders.ListBuilder;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.gifttracker.GiftTrackerScreen;
import st.babyli.babylist.feature.registry.organize.category.OrganizeCategoryScreen;
import st.babyli.babylist.model.registry.gifttracker.Gift;
import st.babyli.babylist.model.registry.gifttracker.GiftGiver;
import st.babyli.babylist.model.registry.gifttracker.GiftGiversResult;
import st.babyli.babylist.model.registry.gifttracker.ShipmentState;

public final class GiftGiverMapper2 implements Function1 {
    public final int caseIndex;

    public GiftGiverMapper2(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.caseIndex) {
            case 0: {
                GiftGiversResult giftGiversResult = (GiftGiversResult) object;
                giftGiversResult.getClass();
                Iterable<GiftGiver> giftGivers = (Iterable) giftGiversResult.getGiftGivers();
                ArrayList cards = new ArrayList<>();
                for (GiftGiver gift : giftGivers) {
                    gift.getClass();
                    ListBuilder giftList = n63.b();
                    // Dates are formatted with the "MMM d" pattern through oca.a, and the gift
                    // message becomes null whenever the giver still has unrevealed surprises, so
                    // the header never carries it in that case.
                    giftList.add(new GiftTrackerScreen.State.GiftList.Item.GiverHeader(gift.getId(),
                            oca.a(gift.getMostRecentDate(), "MMM d"), gift.getName(),
                            gift.getHasNotRevealedSurprises() ? null : gift.getGiftMessage(), gift.isThanked()));
                    // A giver with unrevealed surprises gets only the notice; none of their gift
                    // rows are built.
                    if (gift.getHasNotRevealedSurprises()) {
                        giftList.add(new GiftTrackerScreen.State.GiftList.Item.SurpriseNotice(gift.getId(), gift.getName()));
                    } else {
                        Iterable<Gift> gifts = (Iterable) gift.getGifts();
                        ArrayList giverEntryList = new ArrayList<>(p63.n(gifts, 10));
                        int n = 0;
                        for (Object element : gifts) {
                            int next = n + 1;
                            // n starts at 0 and rises by 1 per gift, so it goes negative only
                            // after the counter overflows past Integer.MAX_VALUE; then o63.m runs
                            // and throw null raises a NullPointerException.
                            if (n < 0) {
                                o63.m();
                                throw null;
                            }
                            Gift entry = (Gift) element;
                            String token = entry.getToken();
                            String title = entry.getTitle();
                            String imageUrl = entry.getImageUrl();
                            // A missing image URL becomes an empty string, so GiftRow never
                            // receives null for it.
                            if (imageUrl == null) {
                                imageUrl = "";
                            }
                            int quantity = entry.getQuantity();
                            boolean isLast = n == o63.f(gift.getGifts());
                            boolean surprise = entry.isSurprise();
                            nca shipmentDate = entry.getShipmentDate();
                            // A missing shipment date stays null instead of being formatted.
                            String formattedShipmentDate = shipmentDate != null ? oca.a(shipmentDate, "MMM d") : null;
                            ShipmentState shipmentState = entry.getShipmentState();
                            giverEntryList.add(new GiftTrackerScreen.State.GiftList.Item.GiftRow(token, title, imageUrl, quantity,
                                    isLast, surprise, shipmentState, formattedShipmentDate));
                            n = next;
                        }
                        giftList.addAll(giverEntryList);
                    }
                    t63.r(cards, n63.a(giftList));
                }
                // Keep only the first item for each key
                HashSet set = new HashSet<>();
                ArrayList filteredList = new ArrayList<>();
                for (Object item : cards) {
                    // HashSet.add returns false for a key already seen, so keys A, B, A keep the
                    // first A and then B, in that order.
                    if (set.add(((GiftTrackerScreen.State.GiftList.Item) item).key)) {
                        filteredList.add(item);
                    }
                }
                return filteredList;
            }
            // The cast fails with ClassCastException for other argument types and the getClass
            // call fails on null; otherwise the event is ignored.
            default:
                ((OrganizeCategoryScreen.Event) object).getClass();
                return Unit.INSTANCE;
        }
    }

}
