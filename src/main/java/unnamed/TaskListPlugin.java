/*
 * Plugin that runs CheckboxTaskVisitor over the given tree and returns the same root node. The
 * visitor checks each list item to see whether its first child is an x6c whose own first child is
 * an nfg text matching "[x] rest" or "[ ] rest". If so, it builds a weg carrying the checked flag
 * and links it in through the d and e fields ahead of the item. It then moves the remaining text
 * and following blocks into the weg and calls g() on the original item. Items that don't match
 * this pattern are handed to j1 as they are.
 */
package unnamed;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TaskListPlugin implements dqc {
    @Override // unnamed.dqc
    public final bnb a(bnb treeNode) {
        treeNode.a(new CheckboxTaskVisitor(2));
        return treeNode;
    }

    public static final class CheckboxTaskVisitor extends vy8 {
        /**
         * Group 1 is the single marker character: x, X or one whitespace. Group 2 is everything
         * after at least one whitespace. For example, "[x] Buy milk" gives "x" and "Buy milk",
         * while "[]" and "[x]Buy" don't match. Since matches() must cover the whole string and .
         * stops at line breaks, text spanning lines fails.
         */
        public static final Pattern checkboxPattern = Pattern.compile("^\\[([xX\\s])]\\s+(.*)");

        // Replaces a list item whose text starts with "[ ]" or "[x]" by a task item placed before it
        @Override
        public final void P(v9a listItem) {
            bnb firstChild = listItem.b;
            if (firstChild instanceof x6c) {
                bnb paragraphChild = firstChild.b;
                if (paragraphChild instanceof nfg) {
                    nfg text = (nfg) paragraphChild;
                    Matcher matcher = checkboxPattern.matcher(text.f);
                    if (matcher.matches()) {
                        String group = matcher.group(1);
                        // A whitespace marker, as in "[ ]", gives false. Only x or X gives true.
                        boolean checked = "x".equals(group) || "X".equals(group);
                        bnb taskItem = new weg(checked);
                        bnb paragraph = new x6c();
                        taskItem.g();
                        // The new node takes the item's d neighbour as its own d, and that
                        // neighbour's e is pointed at the new node. The item's d then becomes the
                        // new node, so the new node sits between the two.
                        bnb previous = listItem.d;
                        taskItem.d = previous;
                        if (previous != null) {
                            previous.e = taskItem;
                        }
                        taskItem.e = listItem;
                        listItem.d = taskItem;
                        bnb parent = taskItem.a = listItem.a;
                        // With no d neighbour the new node is first in line, so it is stored in
                        // the parent's b.
                        if (taskItem.d == null) {
                            parent.b = taskItem;
                        }
                        String group2 = matcher.group(2);
                        // "[x] " with nothing after it leaves group 2 empty, so no leading text
                        // node is added.
                        if (!TextUtils.isEmpty(group2)) {
                            paragraph.b(new nfg(group2));
                        }
                        bnb nextText;
                        // Each node's e is saved before b(node) runs, so the walk keeps to the
                        // original chain even if b changes node's links.
                        for (bnb node = paragraphChild.e; node != null; node = nextText) {
                            nextText = node.e;
                            paragraph.b(node);
                        }
                        taskItem.b(paragraph);
                        bnb nextBlock;
                        // Blocks after the first paragraph of the item move into the new node in
                        // their original order.
                        for (bnb node = firstChild.e; node != null; node = nextBlock) {
                            nextBlock = node.e;
                            taskItem.b(node);
                        }
                        listItem.g();
                        // j1 gets the new node, not the original item.
                        j1(taskItem);
                        return;
                    }
                }
            }
            j1(listItem);
        }

        public CheckboxTaskVisitor(int i) {
            super(i);
        }
    }
}
