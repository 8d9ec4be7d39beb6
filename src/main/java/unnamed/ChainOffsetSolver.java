/*
 * Recursive searches over a graph of offset edges, where each edge belongs to a ChainNode and
 * holds child items. The maximum search walks forward from a node's start edge across its size;
 * the minimum search walks back from its end edge. Leaf nodes end the recursion and return the
 * offset they were reached with.
 */
package unnamed;

import java.util.ArrayList;

public final class ChainOffsetSolver {
   public ChainNode root;
   public ArrayList<ChainNode> nodes;

   /**
    * Child edges of other nodes add their own offset. Entering at a start edge adds the node's
    * size and searches the end edge too. Example: offset 10, size 5, end.offset 3, no children
    * gives max(10, search(end, 15), 12).
    */
   public static long computeMaxOffset(OffsetEdge edge, long offset) {
      ChainNode node = edge.node;
      ArrayList children = edge.children;
      if (node instanceof LeafNode) {
         return offset;
      } else {
         int size = children.size();
         long result = offset;

         for(int index = 0; index < size; ++index) {
            OffsetItem item = (OffsetItem)children.get(index);
            if (item instanceof OffsetEdge) {
               OffsetEdge child = (OffsetEdge)item;
               // Children of the same node are skipped, so the search does not loop back into its
               // own node.
               if (child.node != node) {
                  result = Math.max(result, computeMaxOffset(child, child.offset + offset));
               }
            }
         }

         OffsetEdge start = node.start;
         OffsetEdge end = node.end;
         if (edge == start) {
            offset += node.getSize();
            return Math.max(Math.max(result, computeMaxOffset(end, offset)), offset - end.offset);
         } else {
            return result;
         }
      }
   }

   /**
    * Mirror of computeMaxOffset: entering at the end edge subtracts the node's size, and the
    * smallest offset is kept.
    */
   public static long computeMinOffset(OffsetEdge edge, long offset) {
      ChainNode node = edge.node;
      ArrayList children = edge.children;
      if (node instanceof LeafNode) {
         return offset;
      } else {
         int size = children.size();
         long result = offset;

         for(int index = 0; index < size; ++index) {
            OffsetItem item = (OffsetItem)children.get(index);
            if (item instanceof OffsetEdge) {
               OffsetEdge child = (OffsetEdge)item;
               if (child.node != node) {
                  result = Math.min(result, computeMinOffset(child, child.offset + offset));
               }
            }
         }

         OffsetEdge start = node.start;
         OffsetEdge end = node.end;
         if (edge == end) {
            offset -= node.getSize();
            return Math.min(Math.min(result, computeMinOffset(start, offset)), offset - start.offset);
         } else {
            return result;
         }
      }
   }
}
