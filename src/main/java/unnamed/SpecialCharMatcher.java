/*
 * Finds keyboard-pattern runs in the input. For each grid in entries it scans left to right,
 * growing a run while each next character appears among the neighbour entries of the one before
 * it. Any run of three or more characters is recorded as a spatial match that carries the grid's
 * text as its label, the number of direction turns and the number of shifted characters. The
 * matches of all grids are pooled and sorted once at the end.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public final class SpecialCharMatcher extends MatcherBase {

    /**
     * A private copy of the grids, made at construction and iterated in the source map's order.
     */
    public final LinkedHashMap entries;
    // characters that are typed with the shift key held
    public static final Pattern specialCharPattern;
    /**
     * The fallback for characters missing from a grid's neighbour map, so such a character never
     * extends a run.
     */
    public static final List<String> emptyList = Collections.emptyList();
    static {
        specialCharPattern = Pattern.compile("[~!@#$%^&*()_+QWERTYUIOP{}|ASDFGHJKL:\"ZXCVBNM<>?]");
    }

    @Override
    public final ArrayList findMatches(CharSequence keyInput) {
        ArrayList matches = new ArrayList();
        Iterator iterator = this.entries.values().iterator();

        while (iterator.hasNext()) {
            TextGridSolver grid = (TextGridSolver) iterator.next();
            ArrayList groupMatches = new ArrayList();
            int i = 0;

            // No run starts at the final character, since one character cannot form a run. An
            // input of length 0 or 1 yields no matches.
            while (i < keyInput.length() - 1) {
                int start = i;

                int end = i + 1;
                // The shifted count starts at 1 when the grid is shiftable and the run's first
                // character matches the pattern, because the loop below counts only the characters
                // after the first.
                int increment = grid.shiftable
                        && specialCharPattern.matcher(String.valueOf(keyInput.charAt(start))).find() ? 1 : 0;
                HashMap neighborMap = grid.neighborMap;
                Integer prevSegPosition = null;
                int previousSegmentPosition = 0;
                int last;
                // extend the run while each next character is a neighbour of the previous one
                while (true) {
                    // last ends as the index of the run's final character, because the loop breaks
                    // after setting it and before end grows.
                    last = end - 1;
                    char currentChar = keyInput.charAt(last);

                    // The char is boxed to Character for the lookup, so neighbours are found only
                    // when the map is keyed by Character.
                    List<String> neighbors = neighborMap.containsKey(currentChar)
                            ? (List<String>) neighborMap.get(currentChar)
                            : emptyList;
                    MatchResult2 m;

                    search:
                    {
                        // At the end of the input there is no next character, so the search falls
                        // through to a not-found result.
                        if (end < keyInput.length()) {
                            String str = String.valueOf(keyInput.charAt(end));
                            int index = 0;
                            // index counts neighbour entries, so position is the slot where the
                            // next character was found, and the first matching slot wins.
                            for (String items : neighbors) {
                                int isContained;
                                if (items != null) {
                                    isContained = items.indexOf(str);
                                } else {
                                    isContained = -1;
                                }

                                if (isContained != -1) {
                                    // position 1 inside a neighbour entry is the shifted character
                                    m = new MatchResult2(index, isContained == 1 ? 1 : 0, true);
                                    break search;
                                }
                                index++;
                            }
                        }

                        m = new MatchResult2(0, 0, false);
                    }

                    if (!m.found) {
                        break;
                    }
                    end++;
                    increment += m.increment;
                    int segmentPosition = m.position;

                    // a change of direction counts as a new turn
                    if (prevSegPosition == null || prevSegPosition != segmentPosition) {
                        // The turn count becomes 1 on a run's first step. Steps through slots 2, 2
                        // and 3 give 2 turns.
                        previousSegmentPosition++;
                        prevSegPosition = segmentPosition;
                    }
                }

                // At least three characters are needed. For example, start 4 and end 7 gives a run
                // covering indexes 4 to 6.
                if (end - start > 2) {
                    TextSegment entry = new TextSegment(keyInput.subSequence(start, end));
                    String gridKey = grid.text;

                    // The match spans start to last inclusive, the same characters as
                    // subSequence(start, end).
                    ScaleInput.Builder vertex = new ScaleInput.Builder(MatchType.Spatial, start, last, entry);

                    vertex.label = gridKey;
                    vertex.position = previousSegmentPosition;
                    vertex.increment = increment;

                    ScaleInput value = new ScaleInput(vertex);
                    groupMatches.add(value);
                }
                // The next search starts at the character that stopped this run, so runs never
                // overlap.
                i = end;
            }

            matches.addAll(groupMatches);
        }

        MatcherBase.sortMatches(matches);
        return matches;
    }

    public SpecialCharMatcher(ActionContext l) {
        super(l);
        // Copying into a new LinkedHashMap keeps the source order and separates this matcher from
        // later changes to that map.
        Map map = Collections.unmodifiableMap(l.entries);
        this.entries = new LinkedHashMap(map);
    }


    /**
     * Holds the outcome of one next-character lookup: whether it was found, its neighbour slot,
     * and 1 when it sat at position 1 of the entry, otherwise 0.
     */
    public static final class MatchResult2 {
        public final boolean found;
        public final int position;
        public final int increment;

        public MatchResult2(int position, int increment, boolean found) {
            this.found = found;
            this.position = position;
            this.increment = increment;
        }
    }
}
