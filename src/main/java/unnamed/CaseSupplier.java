/*
 * Function0 that runs one of three deferred actions chosen by caseId, with firstArg and secondArg
 * cast per case. Case 0 emits an item selection only when the item's value passes
 * ValueChecks.isPresent, and case 1 emits a chosen category. Every other id returns an enum serial
 * descriptor. Each call recomputes its result, and nothing is cached here.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import st.babyli.babylist.feature.registry.regitemdetails.copytolist.CopyToListChooseCategoryScreen;
import st.babyli.babylist.feature.shop.cart.summary.CartSummaryScreen;
import st.babyli.babylist.model.registry.RegistryCategory;

public final class CaseSupplier
    implements Function0
{

    public CaseSupplier(int i, Object obj, Object obj1)
    {
        caseId = i;
        firstArg = obj;
        secondArg = obj1;
    }

    public final Object invoke()
    {
        int i = caseId;
        Object obj = secondArg;
        Object obj1 = firstArg;
        // Any caseId other than 0 or 1 takes the default branch, which expects an
        // EnumValueSerializer as firstArg and a String name as secondArg.
        switch (i)
        {
        case 0:
            CartSummaryScreen.Item item = (CartSummaryScreen.Item)obj1;
            CartSummaryScreen.Content.Callbacks callbacks = (CartSummaryScreen.Content.Callbacks)obj;
            if (ValueChecks.isPresent(item.value))
            {
                callbacks.onAction.invoke(new CartSummaryScreen.Action.ItemSelected(item.value));
            }
            return Unit.INSTANCE;

        case 1:
            CopyToListChooseCategoryScreen.Callbacks chooser = (CopyToListChooseCategoryScreen.Callbacks)obj1;
            RegistryCategory category = (RegistryCategory)obj;
            chooser.onAction.invoke(new CopyToListChooseCategoryScreen.Action.CategoryChosen(category));
            return Unit.INSTANCE;

        default:
            EnumValueSerializer serializer = (EnumValueSerializer)obj1;
            String name = (String)obj;
            PluginGeneratedSerialDescriptor descriptor = serializer.descriptorOverride;
            // An override descriptor wins. Otherwise a fresh one is sized to the constant count,
            // so an enum with constants A and B yields two elements named "A" and "B", each added
            // with false.
            if (descriptor == null)
            {
                // Build a descriptor with one element per enum constant
                Enum[] values = serializer.values;
                descriptor = new EnumValueDescriptor(name, values.length);
                for (Enum value : values)
                {
                    descriptor.addElement(value.name(), false);
                }
            }
            return descriptor;
        }
    }

    public final int caseId;
    public final Object firstArg;
    public final Object secondArg;
}
