/*
 * Zero-argument callback whose type field selects one of seven actions over a stored receiver and
 * argument, and each branch casts them to its own types. The branches run an optional item action,
 * pass a tracking event to eventTracker.avo, build a d5c from list state, launch a coroutine,
 * forward a filter selection, map filter preferences to SavingsFilterState entries, and update
 * focusState before calling a callback. Most branches return Unit. Branch 2 returns a d5c, branch
 * 3 a Boolean and branch 5 a list or null.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.IntRange;

import st.babyli.babylist.feature.registry.filter.FilterPreferences;
import st.babyli.babylist.feature.registry.filter.RegistryFilterPresenter;
import st.babyli.babylist.feature.registry.filter.RegistryFilterScreen;
import st.babyli.babylist.feature.registry.filter.RegistryFilterState;
import st.babyli.babylist.utility.AvoHelper;
import st.babyli.babylist.utility.EventTracker;
import kotlinx.coroutines.CoroutineScope;

public final class DispatchedThunk implements Function0 {
    public final int type;
    public final Object receiver;
    public final Object argument;

    public DispatchedThunk(int i, Object obj, Object obj2) {
        this.type = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        // Stays true unless branch 3 finds listState.c() false.
        boolean result = true;
        ArrayList list = null;
        Object obj = this.argument;
        Object obj2 = this.receiver;
        switch (type) {
            case 0: {
                vs2 item = (vs2) obj2;
                km2.f holder = (km2.f) obj;
                tk action = item.c;
                // Nothing is invoked when the item has no action.
                if (action != null) {
                    holder.d.w(action);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                EventTracker eventTracker = (EventTracker) obj2;
                cr0.m event = (cr0.m) obj;
                cr0 avo = eventTracker.avo;
                AvoHelper avoHelper = eventTracker.avoHelper;
                // The registry id, tracking id, guest id and flag d() are read from avoHelper at
                // call time, so each invocation uses the current values.
                int trackingId = avoHelper.getTrackingId();
                boolean flag = avoHelper.featureFlags.d();
                avo.y(xh9.f(avoHelper.getRegistryId()), trackingId, event, avoHelper.getGuestId(), flag);
                return Unit.INSTANCE;
            }
            case 2: {
                yn5 valueState = (yn5) obj2;
                v5c listState = (v5c) obj;
                a5c value = (a5c) valueState.getValue();
                // Pairs the IntRange currently held at listState.d.f with the value just read from
                // valueState.
                yib rangeValue = new yib((IntRange) listState.d.f.getValue(), value);
                return new d5c(listState, value, rangeValue);
            }
            case 3: {
                v5c listState = (v5c) obj2;
                CoroutineScope scope = (CoroutineScope) obj;
                // The coroutine is launched only when listState.c() holds, and the returned
                // Boolean tells the caller whether it was.
                if (listState.c()) {
                    kx1.c(scope, null, null, new w4c(listState, null), 3);
                } else {
                    result = false;
                }
                return result;
            }
            case 4: {
                a3d filterState = (a3d) obj2;
                ym2.c selection = (ym2.c) obj;
                filterState.e.invoke(new z2d.b.a(selection));
                return Unit.INSTANCE;
            }
            case 5: {
                RegistryFilterPresenter registryFilterPresenter = (RegistryFilterPresenter) obj2;
                RegistryFilterState.Loaded state = (RegistryFilterState.Loaded) ((hwf) obj).getValue();
                m8e strings = registryFilterPresenter.stringResolver;
                Iterable options = state.options;
                ArrayList arrayList = new ArrayList<>();
                // Only available preferences produce an entry, and they keep their input order;
                // unavailable ones map to null and are dropped. For example, an available key with
                // ordinal 0 plus an unavailable key give a single state labelled with
                // registry_filter_chips_builder_string_0729.
                for (FilterPreferences.Preference preference : (Iterable<FilterPreferences.Preference>) options) {
                    boolean available = preference.isAvailable;
                    boolean selected = preference.isSelected;
                    FilterPreferences.FilterPreferenceKey filterPreferenceKey = preference.key;
                    RegistryFilterScreen.SavingsFilterState filterState;
                    if (available) {
                        int ordinal = filterPreferenceKey.ordinal();
                        if (ordinal != 0) {
                            // A key with any ordinal other than 0 or 1 calls t.b() and returns
                            // list, which is still null at this point, so the entries built so far
                            // are discarded.
                            if (ordinal != 1) {
                                t.b();
                                return list;
                            }
                            filterState = new RegistryFilterScreen.SavingsFilterState(strings.b(R.string.registry_filter_chips_builder_string_071d), filterPreferenceKey, selected, null);
                        } else {
                            filterState = new RegistryFilterScreen.SavingsFilterState(strings.b(R.string.registry_filter_chips_builder_string_0729), filterPreferenceKey, selected, null);
                        }
                    } else {
                        filterState = null;
                    }
                    if (filterState != null) {
                        arrayList.add(filterState);
                    }
                }
                list = arrayList;
                return list;
            }
            default: {
                wh7 focusState = (wh7) obj2;
                Function0 callback = (Function0) obj;
                // focusState.w(false) runs first, so the callback sees its effect.
                focusState.w(false);
                callback.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
