/*
 * Sends a tree of Node values through an Android Parcel. writeToParcel writes a present-flag and
 * the label, the type ordinal, the item count and each item wrapped in ParcelableWrapper, then a
 * present-flag, count and each child as a nested ParcelableNode. CREATOR reads the same fields in
 * the same order, recursing through readParcelable for children. convertNodes separately maps a
 * Node tree into ConvertedNode objects built by a NodeFactory.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class ParcelableNode implements Parcelable {
    public static final Parcelable.Creator<ParcelableNode> CREATOR = new Parcelable.Creator<ParcelableNode>() {
        @Override
        public final ParcelableNode createFromParcel(Parcel parcel) {
            ArrayList<Node> arrayList;
            ParcelableNode parcelableNode = new ParcelableNode();
            // A flag of 1 means a label follows. An empty label is written as absent, so it comes
            // back as null.
            String readString = parcel.readInt() == 1 ? parcel.readString() : null;
            // The type travels as its ordinal, so reordering NodeType constants would change which
            // type an old parcel decodes to.
            NodeType nodeType = ParcelableNode.typeValues[parcel.readInt()];
            int readInt = parcel.readInt();
            // Items are unwrapped from ParcelableWrapper and cast to NodeItemValue. Each read must
            // mirror writeToParcel's order exactly, or every later field is read from the wrong
            // offset.
            ArrayList arrayList3 = new ArrayList(readInt);
            ClassLoader classLoader = ParcelableNode.class.getClassLoader();
            for (int i = 0; i < readInt; i++) {
                arrayList3.add((NodeItemValue) ((ParcelableWrapper) parcel.readParcelable(classLoader)).value);
            }
            // A children flag of 0 gives a null list. An empty children list is also written as 0,
            // so it returns as null rather than empty.
            if (parcel.readInt() == 1) {
                int readInt2 = parcel.readInt();
                arrayList = new ArrayList<>(readInt2);
                for (int i2 = 0; i2 < readInt2; i2++) {
                    // Each child arrives as its own ParcelableNode through the same CREATOR, so
                    // depth is handled by recursion.
                    arrayList.add(((ParcelableNode) parcel.readParcelable(classLoader)).node);
                }
            } else {
                arrayList = null;
            }
            parcelableNode.node = new Node(readString, nodeType, arrayList3, arrayList);
            return parcelableNode;
        }

        @Override
        public final ParcelableNode[] newArray(int i) {
            return new ParcelableNode[i];
        }
    };
    public static final NodeType[] typeValues = NodeType.values();
    public Node node;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Node node = this.node;
        // The label is written only when non-empty, since TextUtils.isEmpty treats null and an
        // empty string alike.
        boolean z = !TextUtils.isEmpty(node.label);
        parcel.writeInt(z ? 1 : 0);
        if (z) {
            parcel.writeString(node.label);
        }
        parcel.writeInt(node.type.ordinal());
        parcel.writeInt(node.items.size());
        if (!node.items.isEmpty()) {
            for (int i2 = 0; i2 < node.items.size(); i2++) {
                // The loop writes exactly node.items.size() wrappers, matching the count written
                // just before it.
                parcel.writeParcelable(new ParcelableWrapper((NodeItem) node.items.get(i2)), i);
            }
        }
        List<Node> list = node.children;
        boolean z2 = list != null && !list.isEmpty();
        parcel.writeInt(z2 ? 1 : 0);
        if (z2) {
            parcel.writeInt(list.size());
            for (int i3 = 0; i3 < list.size(); i3++) {
                ParcelableNode parcelableNode = new ParcelableNode();
                parcelableNode.node = list.get(i3);
                parcel.writeParcelable(parcelableNode, i);
            }
        }
    }

    public static final class Node {
        public final String label;
        public final NodeType type;
        public final ArrayList items;
        public final List<Node> children;

        public Node(String str, NodeType nodeType, ArrayList arrayList, ArrayList arrayList2) {
            this.label = str;
            this.type = nodeType;
            this.items = arrayList;
            this.children = arrayList2;
        }

        /**
         * Recurses through children. A null list returns null, so leaves keep null children, while
         * an empty list returns an empty ArrayList.
         */
        public static ArrayList convertNodes(NodeFactory nodeFactory, List list) {
            if (list == null) {
                return null;
            }
            ArrayList arrayList = new ArrayList<>(list.size());
            for (Node node : (List<Node>) list) {
                arrayList.add(new ConvertedNode(nodeFactory, node.label, node.type, node.items, convertNodes(nodeFactory, node.children)));
            }
            return arrayList;
        }
    }
}
