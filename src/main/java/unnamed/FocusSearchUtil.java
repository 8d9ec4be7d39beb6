/*
 * Geometry helpers for picking the next focus target among rectangles. Directions are Android's
 * focus constants 17 (left), 33 (up), 66 (right) and 130 (down). For any other value each helper
 * calls ArgumentErrors.report and, if that returns, gives false or 0. isBetterCandidate builds on
 * overlapsInDirection and getGapInDirection to decide whether one candidate beats another, while
 * isStrictlyBeyond and getCenterDistanceInDirection answer further questions about a pair of
 * rects. FocusOrderComparator sorts items by their bounds using two Rects it reuses on every
 * compare.
 */
package unnamed;

import android.graphics.Rect;

import java.util.Comparator;

public final class FocusSearchUtil {
    /**
     * Returns whether rect2 is a better focus candidate than rect3 when moving from rect in the
     * given direction.
     */
    public static boolean isBetterCandidate(int i, Rect rect, Rect rect2, Rect rect3) {
        // rect2 can only win if it overlaps rect's beam and rect3 does not; every other
        // combination returns false.
        boolean overlapsInDirection = overlapsInDirection(i, rect, rect2);
        boolean overlapsInDirection2 = overlapsInDirection(i, rect, rect3);
        if (overlapsInDirection2 || !overlapsInDirection) {
            return false;
        }
        // rect2 wins when rect3 does not lie entirely in the given direction from rect.
        if (i != 17) {
            if (i != 33) {
                if (i != 66) {
                    if (i != 130) {
                        ArgumentErrors.report(
                                "direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                        return false;
                    }
                    if (rect.bottom > rect3.top) {
                        return true;
                    }
                } else if (rect.right > rect3.left) {
                    return true;
                }
            } else if (rect.top < rect3.bottom) {
                return true;
            }
        } else if (rect.left < rect3.right) {
            return true;
        }
        // Moves left and right return true at this point; only moves up and down go on to the
        // distance test.
        if (i != 17 && i != 66) {
            int gapInDirection = getGapInDirection(i, rect, rect2);
            // Distance from rect to the far edge of rect3.
            int edge;
            int otherEdge;
            if (i != 17) {
                if (i != 33) {
                    if (i != 66) {
                        if (i != 130) {
                            ArgumentErrors.report(
                                    "direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                            return false;
                        }
                        edge = rect3.bottom;
                        otherEdge = rect.bottom;
                    } else {
                        edge = rect3.right;
                        otherEdge = rect.right;
                    }
                } else {
                    edge = rect.top;
                    otherEdge = rect3.top;
                }
            } else {
                edge = rect.left;
                otherEdge = rect3.left;
            }
            // rect2 loses when its gap is at least rect3's far distance, floored at 1. Example
            // moving down: rect.bottom 100 and rect2.top 120 give a gap of 20; rect3 spanning 100
            // to 130 gives 30, so rect2 wins, but if rect3 ends at 110 the distance is 10 and
            // rect2 loses.
            if (gapInDirection >= Math.max(1, edge - otherEdge)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Return true if rect2 overlaps with rect when projected into the horizontal or vertical
     * axis depending on direction.
     */
    public static boolean overlapsInDirection(int i, Rect rect, Rect rect2) {
        // Left and right test overlap on the vertical axis, up and down on the horizontal axis;
        // the comparisons are inclusive, so rects that only share an edge count as overlapping.
        if (i != 17 && i != 66) {
            if (i == 33 || i == 130) {
                return rect2.right >= rect.left && rect2.left <= rect.right;
            }
            ArgumentErrors.report(
                    "direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
            return false;
        }
        return rect2.bottom >= rect.top && rect2.top <= rect.bottom;
    }

    /**
     * Returns the gap between the edge of rect and the leading edge of rect2 in the given
     * direction, never less than 0.
     */
    public static int getGapInDirection(int i, Rect rect, Rect rect2) {
        int edge;
        int otherEdge;
        if (i != 17) {
            if (i != 33) {
                if (i != 66) {
                    if (i != 130) {
                        ArgumentErrors.report(
                                "direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                        return 0;
                    }
                    edge = rect2.top;
                    otherEdge = rect.bottom;
                } else {
                    edge = rect2.left;
                    otherEdge = rect.right;
                }
            } else {
                edge = rect.top;
                otherEdge = rect2.bottom;
            }
        } else {
            edge = rect.left;
            otherEdge = rect2.right;
        }
        // A negative difference means the rects overlap along that axis, and it is clamped to 0.
        // Example moving right: rect.right 50 and rect2.left 80 give 30, while rect2.left 40 gives
        // 0.
        return Math.max(0, edge - otherEdge);
    }

    /**
     * Returns whether rect2 lies in the given direction from rect.
     */
    public static boolean isStrictlyBeyond(int i, Rect rect, Rect rect2) {
        if (i != 17) {
            if (i != 33) {
                if (i != 66) {
                    if (i == 130) {
                        // Moving down, rect2 counts only if it starts below rect's top or at or
                        // past rect's bottom, and it also ends below rect's bottom; the other
                        // directions mirror this with their own edges. Example: rect 0 to 100 with
                        // rect2 50 to 150 gives true, and rect2 -10 to 150 gives false.
                        int top = rect.top;
                        int top2 = rect2.top;
                        if (top < top2 || rect.bottom <= top2) {
                            return rect.bottom < rect2.bottom;
                        }
                        return false;
                    }
                } else {
                    int left = rect.left;
                    int left2 = rect2.left;
                    if (left < left2 || rect.right <= left2) {
                        return rect.right < rect2.right;
                    }
                    return false;
                }
            } else {
                int bottom = rect.bottom;
                int bottom2 = rect2.bottom;
                if (bottom > bottom2 || rect.top >= bottom2) {
                    return rect.top > rect2.top;
                }
                return false;
            }
        } else {
            int right = rect.right;
            int right2 = rect2.right;
            if (right > right2 || rect.left >= right2) {
                return rect.left > rect2.left;
            }
            return false;
        }
        ArgumentErrors.report(
                "direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        return false;
    }

    /**
     * Returns the distance between the centers of the two rects along the axis perpendicular to
     * the given direction, never less than 0.
     */
    public static int getCenterDistanceInDirection(int i, Rect rect, Rect rect2) {
        if (i == 17 || i == 66) {
            // Centers use integer halving, so odd sizes round toward zero: top 10 with height 5
            // gives a center of 12.
            int centerY = rect.height() / 2 + rect.top;
            return Math.abs(centerY - (rect2.height() / 2 + rect2.top));
        }
        if (i == 33 || i == 130) {
            int centerX = rect.width() / 2 + rect.left;
            return Math.abs(centerX - (rect2.width() / 2 + rect2.left));
        }
        ArgumentErrors.report(
                "direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        return 0;
    }

    /**
     * Has no members; the comparator only holds it and checks it for null.
     */
    public interface FocusableSource<T> {}

    /**
     * Orders items by their bounds: top, then left, then bottom, then right. Horizontal order is
     * reversed when reverseOrder is set.
     */
    public static final class FocusOrderComparator<T> implements Comparator<T> {
        public final FocusableSource<T> itemSource;
        /**
         * These two Rects are overwritten on every compare, so one comparator must not run two
         * comparisons at once, for example from two threads.
         */
        public final Rect firstRect = new Rect();
        public final Rect secondRect = new Rect();
        public final boolean reverseOrder;

        public FocusOrderComparator(boolean reverseOrder, FocusableSource<T> pathDrawItemSource) {
            this.reverseOrder = reverseOrder;
            itemSource = pathDrawItemSource;
        }

        @Override
        public final int compare(T o1, T o2) {
            // getClass throws NullPointerException for a null source; each item must be castable
            // to j5, or a ClassCastException follows.
            itemSource.getClass();
            ((j5) o1).f(firstRect);
            itemSource.getClass();
            ((j5) o2).f(secondRect);
            int top = firstRect.top;
            int top2 = secondRect.top;
            if (top < top2) {
                return -1;
            }
            if (top > top2) {
                return 1;
            }
            int left = firstRect.left;
            int left2 = secondRect.left;
            // With reverseOrder the left and right comparisons flip: lefts 10 and 20 give 1, so
            // the item further right sorts first, while top and bottom order never changes.
            if (left < left2) {
                return reverseOrder ? 1 : -1;
            }
            if (left > left2) {
                return reverseOrder ? -1 : 1;
            }
            int bottom = firstRect.bottom;
            int bottom2 = secondRect.bottom;
            if (bottom < bottom2) {
                return -1;
            }
            if (bottom > bottom2) {
                return 1;
            }
            int right = firstRect.right;
            int right2 = secondRect.right;
            if (right < right2) {
                return reverseOrder ? 1 : -1;
            }
            if (right > right2) {
                return reverseOrder ? -1 : 1;
            }
            // Only items with identical bounds compare as equal.
            return 0;
        }
    }
}
