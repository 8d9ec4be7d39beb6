/*
 * Adapts four unrelated callbacks to one two-argument function, chosen by kind. Kinds 0 to 2 take
 * a Composer and redraw one screen section from the state held in target. Any other kind, which
 * the ClipboardTarget constructor sets, handles a paste. The paste path joins the text of every
 * clip item into one string. If no element handler is found, it then inserts that string into the
 * target's text state.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import android.content.ClipData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.compareproductversions.CompareProductVersionsScreen;
import st.babyli.babylist.feature.compareproductversions.CompareProductVersionsUi;
import st.babyli.babylist.feature.menu.child.hostedevents.createedit.CreateEditHostedEventScreen;
import st.babyli.babylist.feature.menu.child.hostedevents.createedit.CreateEditHostedEventUiKt;
import st.babyli.babylist.feature.registry.checklist.additem.RegistryChecklistAddItemUiKt;

public final class ActionFunction2 implements Function2 {
    /**
     * Selects the branch in invoke, so it must match the type of target, because each branch casts
     * target to the type it needs.
     */
    public final int kind;
    public final Object target;

    /**
     * Always uses kind 3, which lands in the default branch, so this instance handles clip data
     * rather than composition.
     */
    public ActionFunction2(ClipboardTarget clipboardTarget) {
        this.kind = 3;
        this.target = clipboardTarget;
    }

    /**
     * The first int is not stored and only kind decides the branch.
     */
    public ActionFunction2(int i, int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Object target = this.target;
        // For kinds 0 to 2 the second argument is an Integer that is only null-checked and then
        // replaced by updateChangedFlags(1).
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                CompareProductVersionsUi.UiContent((CompareProductVersionsScreen.State) target, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                CreateEditHostedEventUiKt.FormContent((CreateEditHostedEventScreen.State) target, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                RegistryChecklistAddItemUiKt.subheading((String) target, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ClipDataHolder clipDataHolder = (ClipDataHolder) obj;
                ClipMetadataHolder metadata = (ClipMetadataHolder) obj2;
                ClipboardTarget clipboardTarget = (ClipboardTarget) target;
                // The target is prepared and its receive state is cleared before the clip is read,
                // so nothing left over from an earlier paste is kept.
                clipboardTarget.prepareReceive();
                clipboardTarget.receiveState.clear();
                ClipData clipData = clipDataHolder.clipData;
                int itemCount = clipData.getItemCount();
                // set once any item carries text
                boolean hasText = false;
                // Once an item with text has been seen, hasText stays true. For items [image,
                // "a"], it becomes true at index 1, while a clip with no text items leaves pasted
                // null.
                for (int i2 = 0; i2 < itemCount; i2++) {
                    if (!hasText && clipData.getItemAt(i2).getText() == null) {
                        hasText = false;
                    } else {
                        hasText = true;
                    }
                }
                String pasted = null;
                if (hasText) {
                    StringBuilder sb = new StringBuilder();
                    int itemCount2 = clipData.getItemCount();
                    boolean appended = false;
                    // Separators go only between appended texts, so items "a", image, "b" give
                    // "a\nb", with no leading or trailing newline.
                    for (int i3 = 0; i3 < itemCount2; i3++) {
                        CharSequence text = clipData.getItemAt(i3).getText();
                        if (text != null) {
                            if (appended) {
                                sb.append("\n");
                            }
                            sb.append(text);
                            appended = true;
                        }
                    }
                    pasted = sb.toString();
                }
                ReceiveHandler handler = ElementLookup.findElement(clipboardTarget);
                // The text insertion below runs only when findElement returns null, because this
                // branch ends by throwing.
                if (handler != null) {
                    handler.handle();
                    throw null;
                }
                // Nothing is inserted when no item carried text, but the result is still TRUE.
                if (pasted != null) {
                    TextFieldLayout.insertText(clipboardTarget.textState, pasted, false, 14);
                }
                return Boolean.TRUE;
        }
    }
}
