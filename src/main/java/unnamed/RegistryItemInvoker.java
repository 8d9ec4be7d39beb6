/*
 * Restarts one of two composables from stored arguments. Kind 0 re-invokes the copy-to-list
 * trailing icon with a callback, a registry and an enabled flag. Kind 1 re-invokes the search
 * browser tooltip with a scope, a flag and an action. The callback and registry fields hold
 * different types depending on kind, so each constructor fixes kind to match the casts invoke
 * later makes. Both branches ignore the incoming integer and reuse the stored changed flags.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.browser.search.SearchBrowserUiKt;
import st.babyli.babylist.feature.registry.regitemdetails.copytolist.CopyToListUiKt;
import st.babyli.babylist.model.registry.Registry;

public final class RegistryItemInvoker implements Function2 {
    public final Object callback;
    public final boolean enabled;
    public final int kind;
    public final Object registry;
    public final int changedFlags;

    /**
     * Fixes kind 0, so callback must be the Function1 and registry the Registry.
     */
    public RegistryItemInvoker(int changedFlags, Function1 callback, Registry registry, boolean enabled) {
        this.kind = 0;
        this.enabled = enabled;
        this.callback = callback;
        this.registry = registry;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind 1, storing the scope in callback and the Function0 in registry, which is the
     * layout the default branch reads back.
     */
    public RegistryItemInvoker(ComposeScope paramComposeScope, boolean paramBoolean, Function0 paramFunction0, int paramInt) {
        this.kind = 1;
        this.callback = paramComposeScope;
        this.enabled = paramBoolean;
        this.registry = paramFunction0;
        this.changedFlags = paramInt;
    }

    @Override
    public final Object invoke(Object paramObject1, Object paramObject2) {
        switch (this.kind) {
            case 0: {
                Function1 function1 = (Function1) this.callback;
                Registry pairRegistryCreationResult = (Registry) this.registry;
                boolean bool = this.enabled;
                int i = this.changedFlags;
                Composer composer = (Composer) paramObject1;
                ((Integer) paramObject2).intValue();
                // Bit 0 is ORed in first, so a stored value of 6 becomes updateChangedFlags(7).
                int j = RecomposeScopeImplKt.updateChangedFlags(i | 0x1);
                // TrailingIcon takes the flags first and the values after the composer, in an
                // order that differs from the constructor's.
                CopyToListUiKt.TrailingIcon(j, composer, function1, pairRegistryCreationResult, bool);
                return Unit.INSTANCE;
            }
            default: {
                ComposeScope composeScope = (ComposeScope) this.callback;
                boolean bool = this.enabled;
                Function0 function0 = (Function0) this.registry;
                int i = this.changedFlags;
                Composer composer = (Composer) paramObject1;
                ((Integer) paramObject2).intValue();
                // Same rule as kind 0: the stored flags with bit 0 forced on.
                i = RecomposeScopeImplKt.updateChangedFlags(i | 0x1);
                SearchBrowserUiKt.tooltip(composeScope, bool, function0, composer, i);
                return Unit.INSTANCE;
            }
        }
    }
}
