/*
 * Runs one of three deferred actions chosen by variant, with first and second as its inputs.
 * Variant 0 searches a composer's slot table for the first group whose node or slot is second,
 * directly or inside a WrappedValue. It then returns a ContentState of that group's collected
 * children combined with the composer's items. Variant 1 records an analytics event for the String
 * second, and any other variant sends a transfer-registry event to the callback in first.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.home.HomeScreen;
import st.babyli.babylist.model.home.HomeItem;
import st.babyli.babylist.utility.AvoHelper;
import st.babyli.babylist.utility.EventTracker;

public final class ActionRunner implements Function0 {
    public final int variant;
    public final Object first;
    public final Object second;

    public ActionRunner(int i, Object obj, Object obj2) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            case 0: {
                // Variant 0 takes first as a ListOwner and second as the target, and the matches
                // below compare references, not equals.
                ComposerHost composer = ((ListOwner) obj2).composer;
                SlotTable2 slotTable = composer.slotTable;
                CatalogIndex openReader = slotTable.openReader();
                int i3 = 0;
                MatchResult2 matchResult2;
                try {
                    // Finds the first group whose node or one of whose slots holds the target, directly or wrapped.
                    search:
                    while (true) {
                        // Cleared on each pass so that leaving by the groupsEnd check yields no
                        // match.
                        matchResult2 = null;
                        if (i3 >= slotTable.groupsEnd) {
                            break;
                        }
                        // Nodes are checked before slots, so a group that matches both ways
                        // reports a null slot.
                        if (openReader.isNode(i3)) {
                            Object node = openReader.node(i3);
                            WrappedValue wrapped = node instanceof WrappedValue ? (WrappedValue) node : null;
                            if (node == obj || (wrapped != null ? wrapped.getWrapped() : null) == obj) {
                                matchResult2 = new MatchResult2(i3, null);
                                break;
                            }
                        }
                        int[] groups = openReader.groups;
                        int dataIndex = GroupLayout.dataIndex(groups, i3);
                        int i4 = i3 + 1;
                        // The slot count is the next group's data start, read at offset 4 of its
                        // five-int record, minus this group's data index, and the last group uses
                        // slotCount instead. For example, 13 minus 10 gives slots 0 to 2.
                        int slotCount = (i4 < openReader.groupCount ? groups[(i4 * 5) + 4] : openReader.slotCount) - dataIndex;
                        for (int i5 = 0; i5 < slotCount; i5++) {
                            Object slot = openReader.slot(i3, i5);
                            WrappedValue wrapped = slot instanceof WrappedValue ? (WrappedValue) slot : null;
                            if (slot == obj || (wrapped != null ? wrapped.getWrapped() : null) == obj) {
                                matchResult2 = new MatchResult2(i3, i5);
                                break search;
                            }
                        }
                        i3 = i4;
                    }
                } finally {
                    // Closed in finally so that a failing read or cast still frees the reader
                    // before the second one opens.
                    openReader.close();
                }
                List collect;
                if (matchResult2 != null) {
                    int i6 = matchResult2.group;
                    Integer num = matchResult2.slot;
                    CatalogIndex openReader2 = slotTable.openReader();
                    ArrayList collectChildren;
                    try {
                        collectChildren = ListBuilder2.collectChildren(openReader2, i6, num);
                    } finally {
                        openReader2.close();
                    }
                    collect = CollectionsKt.Z(collectChildren, (Iterable) composer.getItems());
                } else {
                    // With no match the list is empty, yet hasMore still comes from the composer.
                    collect = EmptyList.INSTANCE;
                }
                return new ContentState(collect, composer.hasMore);
            }
            case 1: {
                // Variant 1 reads the registry id, membership, user id and share type from the
                // AvoHelper at call time and sends them with the String.
                EventTracker eventTracker = (EventTracker) obj2;
                String s = (String) obj;
                AnalyticsEvents avo = eventTracker.avo;
                AvoHelper avoHelper = eventTracker.avoHelper;
                int registryId = avoHelper.getRegistryId();
                boolean isMember = avoHelper.session.isMember();
                Integer currentUserId = avoHelper.getCurrentUserId();
                AnalyticsEvents.ListType shareType = avoHelper.getRegistryShareType();
                avo.trackPdpItem(isMember, currentUserId, registryId, shareType, s);
                return Unit.INSTANCE;
            }
            // The default case takes first as a one-argument callback and second as a
            // TransferRegistry item.
            default:
                ((Function1) obj2).invoke(new HomeScreen.HomeScreenEvent.GoToTransferRegistry((HomeItem.HomeFeedItem.TransferRegistry) obj));
                return Unit.INSTANCE;
        }
    }
}
