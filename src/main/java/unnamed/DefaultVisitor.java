/*
 * Base block handler whose capability checks come from marker interfaces: implementing
 * ContainerHandler allows child blocks, and implementing LazyLineHandler allows lazy continuation
 * lines. Inline parsing, adding lines and closing do nothing.
 */
package unnamed;

public abstract class DefaultVisitor implements BlockHandler {
    @Override
    public boolean isContainer() {
        return this instanceof ContainerHandler;
    }

    @Override
    public boolean canHaveLazyContinuationLines() {
        return this instanceof LazyLineHandler;
    }

    @Override
    public boolean canContain(BlockNode block) {
        return this instanceof ContainerHandler;
    }

    @Override
    public void parseInlines(InlineProcessor processor) {
    }

    @Override
    public void addLine(CharSequence charSequence) {
    }

    @Override
    public void closeBlock() {
    }
}
