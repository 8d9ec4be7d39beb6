/*
 * TypedEntry whose getType returns the same fixed constant whatever ExtractorOutput it holds.
 */
package unnamed;

public final class FixedTypeProvider implements TypedEntry {
    public final ExtractorOutput item;

    public FixedTypeProvider(ExtractorOutput item) {
        this.item = item;
    }

    @Override
    public final int getType() {
        return (1718776947);
    }
}
