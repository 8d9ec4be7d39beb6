package unnamed;

public final class ItemSlots {

    public final Slot[] slots;

    public int lastIndex = -1;

    public int lastOffset = -1;

    public boolean dirty = false;

    public ItemSlots(Slot... slots) {
        this.slots = slots;
    }
}
