/*
 * Maps a RegItem to its id. The getClass call null-checks the argument first.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import st.babyli.babylist.model.registry.RegItem;

public final class RegItemIdMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        RegItem regItem = (RegItem) obj;
        regItem.getClass();
        return regItem.getId();
    }
}
