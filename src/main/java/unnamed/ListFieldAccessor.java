/*
 * Reads and replaces list fields that sit at raw memory offsets inside message objects, either
 * freezing them or merging one message's list into another's. ArrayListCopier handles
 * ViewableList, unmodifiable wrappers, ProtoInternal.ProtoList, ImmutableList and plain lists,
 * storing a new list through UnsafeAccess whenever the list must change type. ProtoListCopier
 * expects every field to hold a ProtoList. A merge reads the same offset from both objects, so
 * both must hold the field there. The shared listCopier and protoListCopier instances have no
 * state.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlinx.collections.immutable.ImmutableList;

public abstract class ListFieldAccessor {
  public abstract void makeImmutable(Object msg, long offset);

  public abstract void mergeList(Object msg, long offset, Object otherMsg);

  public static final class ArrayListCopier extends ListFieldAccessor {
    public static final Class<?> UNMODIFIABLE_LIST_CLASS = Collections.unmodifiableList(Collections.emptyList()).getClass();

    @Override
    public void makeImmutable(Object list, long offset) {
      // Each path does one of three things: freezes a ProtoList in place and returns, returns at
      // once for a list that is already an unmodifiable wrapper, or stores a read-only replacement
      // below.
      List value = (List) UnsafeAccess.MEMORY.getObject(list, offset);
      if (value instanceof ViewableList) {
        value = ((ViewableList) value).unmodifiableView();
      } else if (!UNMODIFIABLE_LIST_CLASS.isAssignableFrom(value.getClass())) {
        if (value instanceof PrimitiveCollection && value instanceof ProtoInternal.ProtoList) {
          ProtoInternal.ProtoList protoList = (ProtoInternal.ProtoList) value;
          if (protoList.isMutable()) {
            protoList.freeze();
          }
          return;
        } else {
          value = Collections.unmodifiableList(value);
        }
      } else {
        return;
      }
      UnsafeAccess.putObject(list, offset, value);
    }

    @Override
    public void mergeList(Object msg, long offset, Object otherMsg) {
      List other = (List) UnsafeAccess.MEMORY.getObject(otherMsg, offset);
      int size = other.size();
      List thisList = (List) UnsafeAccess.MEMORY.getObject(msg, offset);
      // An empty target is replaced by a new empty list of a matching kind, sized for the other
      // list. Because mergedSize is then 0, the field ends up pointing at the other message's list
      // object itself.
      if (thisList.isEmpty()) {
        if (thisList instanceof ViewableList) {
          thisList = new LazyArrayList(size);
        } else if (thisList instanceof PrimitiveCollection && thisList instanceof ProtoInternal.ProtoList) {
          thisList = ((ProtoInternal.ProtoList) thisList).copyWithCapacity(size);
        } else {
          thisList = new ArrayList(size);
        }
        UnsafeAccess.putObject(msg, offset, thisList);
      } else {
        // A non-empty read-only target is first copied into a growable list with room for both
        // lists, so that the addAll below can succeed. A mutable ProtoList is kept and extended in
        // place.
        if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(thisList.getClass())) {
          ArrayList newList = new ArrayList(thisList.size() + size);
          newList.addAll(thisList);
          thisList = newList;
          UnsafeAccess.putObject(msg, offset, thisList);
        } else if (thisList instanceof ImmutableList) {
          LazyArrayList newList = new LazyArrayList(thisList.size() + size);
          newList.addAll((ImmutableList) thisList);
          thisList = newList;
          UnsafeAccess.putObject(msg, offset, thisList);
        } else if (thisList instanceof PrimitiveCollection && thisList instanceof ProtoInternal.ProtoList) {
          ProtoInternal.ProtoList protoList = (ProtoInternal.ProtoList) thisList;
          if (!protoList.isMutable()) {
            thisList = protoList.copyWithCapacity(thisList.size() + size);
            UnsafeAccess.putObject(msg, offset, thisList);
          }
        }
      }

      int mergedSize = thisList.size();
      int otherSize = other.size();
      // Example: target [a, b] and other [c] leave [a, b, c] in the target's list; an empty other
      // leaves the target unchanged.
      if (mergedSize > 0 && otherSize > 0) {
        thisList.addAll(other);
      }

      if (mergedSize > 0) {
        other = thisList;
      }
      UnsafeAccess.putObject(msg, offset, other);
    }
  }

  public static final class ProtoListCopier extends ListFieldAccessor {

    @Override
    public void makeImmutable(Object msg, long offset) {
      ProtoInternal.ProtoList list = (ProtoInternal.ProtoList) UnsafeAccess.MEMORY.getObject(msg, offset);
      list.freeze();
    }

    @Override
    public void mergeList(Object msg, long offset, Object otherMsg) {
      // A frozen, non-empty target is copied with room for both lists before adding. When the
      // target is empty, the field is set to the other message's list instead.
      ProtoInternal.ProtoList thisList = (ProtoInternal.ProtoList) UnsafeAccess.MEMORY.getObject(msg, offset);
      ProtoInternal.ProtoList otherList = (ProtoInternal.ProtoList) UnsafeAccess.MEMORY.getObject(otherMsg, offset);
      int size = thisList.size();
      int otherSize = otherList.size();
      if (size > 0 && otherSize > 0) {
        if (!thisList.isMutable()) {
          thisList = thisList.copyWithCapacity(otherSize + size);
        }
        thisList.addAll(otherList);
      }

      if (size > 0) {
        otherList = thisList;
      }
      UnsafeAccess.putObject(msg, offset, otherList);
    }
  }

  public static final ArrayListCopier listCopier = new ArrayListCopier();
  public static final ProtoListCopier protoListCopier = new ProtoListCopier();
}
