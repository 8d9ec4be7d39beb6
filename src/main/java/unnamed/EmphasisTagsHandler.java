/*
 * Handles the emphasis tags i, em, cite and dfn. It looks up the component factory registered for
 * VisitableItem and delegates creation to it, returning null when none is registered.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;

public final class EmphasisTagsHandler extends TagHandlerBase {

    @Override
    public final Collection<String> getTagNames() {
        return Arrays.asList("i", "em", "cite", "dfn");
    }

    @Override
    public final Object createHandler(ParseArg arg, MutationGuard driver,  ParseState parseState) {
        ComponentFactory3 converter = arg.componentFactories.getComponentFactory(VisitableItem.class);
        if (converter == null) {
            return null;
        }
        return converter.create(arg, driver);
    }
}
