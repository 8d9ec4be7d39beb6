/*
 * Builds the span for one list item. A BULLET item gets a bullet margin span at its bullet level;
 * any other item gets an ordered span whose prefix is the number, a period and a non-breaking
 * space, such as "3." for item 3.
 */
package unnamed;

public final class BulletPrefixFactory implements ComponentFactory3 {
    @Override // unnamed.ComponentFactory3
    public final Object create(ParseArg parseArg, MutationGuard mutationGuard) {
        SpanTheme componentKey = parseArg.theme;
        if (ListProps.ITEM_TYPE.get(mutationGuard) == ListProps.ItemType.BULLET) {
            return new BulletMarginSpan(componentKey, ListProps.BULLET_LEVEL.get(mutationGuard).intValue());
        }
        return new OrderedItemSpan(componentKey, ListProps.ORDERED_NUMBER.get(mutationGuard) + ".\u00a0");
    }
}
