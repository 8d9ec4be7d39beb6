/*
 * Property selector chosen by switchingField: 0 reads a Font's size multiplier, and any other
 * value reads the key of a RegistryChecklistCategoryScreen.State.Row.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.registry.checklist.category.RegistryChecklistCategoryScreen;
import st.babyli.babylist.model.hostedevents.Font;

public final class PropertyGetter implements Function1 {
    public final int switchingField;

    public PropertyGetter(int switchingField) {
        this.switchingField = switchingField;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.switchingField) {
            case 0: {
                Font font = (Font) obj;
                // getClass throws NullPointerException for a null argument; an argument of the
                // other type throws ClassCastException at the cast.
                font.getClass();
                return font.getSizeMultiplier();
            }
            default: {
                RegistryChecklistCategoryScreen.State.Row row = (RegistryChecklistCategoryScreen.State.Row) obj;
                row.getClass();
                return row.getKey();
            }
        }
    }
}
