/*
 * Handles list fields stored at raw memory offsets inside message objects. It merges one message's
 * list into another's, freezes a list, and hands out a mutable list. Reads go through the shared
 * MemoryUtil accessor and writes through MemoryUtil.putObject.
 */
package unnamed;

public final class ProtoListFieldHandler implements ListFieldHandler {

    @Override
    public final void mergeList(Object message, long offset, Object otherMessage) {
        MemoryUtil.Accessor accessor = MemoryUtil.accessor;
        ProtoUtil.ProtoList list = (ProtoUtil.ProtoList) accessor.getObject(message, offset);
        ProtoUtil.ProtoList otherList = (ProtoUtil.ProtoList) accessor.getObject(otherMessage, offset);
        int size = list.size();
        int otherSize = otherList.size();
        // Appends only when both lists have items. An immutable target is first copied with room
        // for both, for example 3 + 2 giving capacity 5.
        if (size > 0 && otherSize > 0) {
            if (!list.isMutable()) {
                list = list.mutableCopyWithCapacity(otherSize + size);
            }
            list.addAll(otherList);
        }
        // An empty target takes the other message's list object, while a non-empty target keeps
        // its own list, possibly the new copy. The chosen list is then written back at offset.
        if (size > 0) {
            otherList = list;
        }
        MemoryUtil.putObject(message, offset, otherList);
    }

    @Override
    public final void makeImmutable(Object message, long offset) {
        MemoryUtil.Accessor accessor = MemoryUtil.accessor;
        ProtoUtil.ProtoList list = (ProtoUtil.ProtoList) accessor.getObject(message, offset);
        // Freezes the list in place without replacing the stored reference.
        list.makeImmutable();
    }

    @Override
    public final ProtoUtil.ProtoList mutableListAt(Object message, long offset) {
        MemoryUtil.Accessor accessor = MemoryUtil.accessor;
        ProtoUtil.ProtoList list = (ProtoUtil.ProtoList) accessor.getObject(message, offset);
        if (!list.isMutable()) {
            int size = list.size();
            // An immutable list is copied with doubled capacity, or capacity 10 when empty, and
            // the copy is stored so later calls get the same mutable list. For example, a list of
            // 4 gives capacity 8.
            list = list.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
            MemoryUtil.putObject(message, offset, list);
        }
        return list;
    }
}
