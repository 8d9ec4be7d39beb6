/*
 * Compose lambda that calls back into a CreateEditViewModel's rsvpNavigator with the captured key
 * and content lambda. The runtime's changed mask is checked for null and then discarded; the
 * captured flags with bit 0 set are packed and passed as the changed value instead.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.menu.child.hostedevents.createedit.CreateEditViewModel;

public final class HostedEventLambda implements Function2 {
    public final ContextProvider key;
    public final Function2 content;
    public final CreateEditViewModel owner;
    public final int flags;

    public HostedEventLambda(CreateEditViewModel owner, ContextProvider key, Function2 content, int flags) {
        this.owner = owner;
        this.key = key;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer lw = (Composer) obj;
        Integer num = (Integer) obj2;
        num.getClass();
        int changed = ChangeFlags.packBits(flags | 1);
        owner.rsvpNavigator(key, content, lw, changed);
        return Unit.INSTANCE;
    }
}
