/*
 * Holds one Compose dialog and a few stateless collection helpers. ReplaceItemModal picks its
 * message string by z, hands both callbacks to the alert dialog, and leaves a restart block built
 * from its own arguments. The helpers cover null-safe equality, first element with a fallback,
 * last element, and removal of elements around an index range.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class CollectionHelpersKt {

    public static final void ReplaceItemModal(boolean z, Function0 function0, Function0 function02, Composer composer, int i) {
        function0.getClass();
        function02.getClass();
        ComposerImpl composerImpl = composer.startRestartGroup(1814152729);
        // For each slot, the first code means changed and the second unchanged: z adds 4 or 2,
        // function0 32 or 16, and function02 256 or 128.
        int i2 = (composerImpl.changed(z) ? 4 : 2) | i | (composerImpl.changedInstance(function0) ? 32 : 16) | (composerImpl.changedInstance(function02) ? 256 : 128);
        // q's second argument is false only when bit 0 is clear and bits 2, 16 and 128 are all
        // set, since 147 is 1+2+16+128 and 146 is 2+16+128. When q returns false, the body is
        // replaced by skipToGroupEnd.
        if (composerImpl.q(i2 & 1, (i2 & 147) != 146)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1814152729, i2, -1, "st.babyli.babylist.feature.registry.compose.ReplaceItemModal (ReplaceItemModal.kt:12)");
            }
            String message;
            if (z) {
                composerImpl.startReplaceGroup(1850644152);
                message = StringResources.getString(R.string.collection_helpers_kt_message_07ac, 0, composerImpl);
                composerImpl.Z(false);
            } else {
                composerImpl.startReplaceGroup(1850730394);
                message = StringResources.getString(R.string.collection_helpers_kt_message, 0, composerImpl);
                composerImpl.Z(false);
            }
            // function02 fills two callback slots. function0's flag bits 16 and 32, shifted by 9,
            // land at 0x2000 and 0x4000 within 0x7e000. function02's bits land there at 0x10000
            // and 0x20000 and, shifted by 12, at 0x80000 and 0x100000 within 0x380000. z's bits
            // fall outside both masks.
            AlertDialogComponents.AlertDialogWithOptionalContent(StringResources.getString(R.string.collection_helpers_kt, 0, composerImpl), StringResources.getString(R.string.collection_helpers_kt_07ae, 0, composerImpl), message, StringResources.getString(R.string.confirm_label, 0, composerImpl), function0, function02, function02, composerImpl, (i2 << 9) & 0x7e000 | (i2 << 12) & 0x380000, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeImpl recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new ActionToggleInvoker(z, function0, function02, i);
        }
    }

    public static boolean equalsNullable(Object obj, Object obj2) {
        return obj == obj2 || (obj != null && obj.equals(obj2));
    }

    public static Object firstOrDefault(String str, Collection collection) {
        Iterator it = collection.iterator();
        return it.hasNext() ? it.next() : str;
    }

    public static Object last(Iterable iterable) {
        if (iterable instanceof List) {
            List list = (List) iterable;
            if (!list.isEmpty()) {
                return list.get(list.size() - 1);
            }
            // An empty list goes to reportEmpty, and null is returned if that call comes back.
            CollectionErrors.reportEmpty();
            return null;
        }
        // next runs before any hasNext check, so an empty non-list iterable throws
        // NoSuchElementException.
        Iterator it = iterable.iterator();
        Object element;
        do {
            element = it.next();
        } while (it.hasNext());
        return element;
    }

    // Drops matching elements after i2, then every element in [i, i2)
    public static void removeIfInRange(List list, ElementFilter filter, int i, int i2) {
        // Descending indices keep the positions still to be visited stable, and index i2 itself is
        // never touched. With six elements, i=1 and i2=3: indices 5 and 4 are filtered, then 2 and
        // 1 are removed.
        for (int size = list.size() - 1; size > i2; size--) {
            if (filter.apply(list.get(size))) {
                list.remove(size);
            }
        }
        for (int i3 = i2 - 1; i3 >= i; i3--) {
            list.remove(i3);
        }
    }
}
