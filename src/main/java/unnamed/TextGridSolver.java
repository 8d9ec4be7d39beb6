/*
 * Indexes text from a Tokenizer by character and grid neighbours. The constructor splits the
 * source into non-empty lines and places each whitespace-separated token at a GridPosition built
 * from its offset within the line and the line number. It then records, under each character of a
 * token, the tokens at the positions the tokenizer names as neighbours. Finally it stores the
 * distinct character count, the tokenizer's hasNeighbors result and the mean number of present
 * neighbours per character.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TextGridSolver {
    /**
     * Sum of non-null neighbour entries over every character's list, divided by the number of
     * distinct characters.
     */
    public final double averageNeighbors;
    public final int cellCount;
    public final boolean hasWhitespace;
    public final HashMap<Character, List<String>> neighborMap;
    public final String text;

    public TextGridSolver(String text, Tokenizer tokenizer) {
        this.text = text;
        String source = tokenizer.source;
        HashMap<Tokenizer.GridPosition, String> map = new HashMap<>();
        Tokenizer.CharPredicate charPredicate = Tokenizer.whitespacePredicate;
        ArrayList<String> tokens = Tokenizer.splitTokens(source, charPredicate);
        // Throws IndexOutOfBoundsException when the source is empty or only whitespace; otherwise
        // at least one token is placed, so the final division never has a zero divisor.
        int length = tokens.get(0).length();
        int lineNumber = 1;
        // Width comes from the first token of the whole source, e.g. "cat dog" gives 4, and is
        // used for every line.
        int width = length + 1;
        for (String token : tokens) {
        }
        // Split the source into its non-empty lines
        int sourceLength = source.length();
        ArrayList<String> lines = new ArrayList<>();
        int i = 0;
        boolean inLine = false;
        int lineStart = 0;
        while (i < sourceLength) {
            // Runs of '\n' yield no entry, e.g. "a\n\nb" gives ["a","b"], so lineNumber counts
            // only non-empty lines, from 1.
            if (source.charAt(i) == '\n') {
                if (inLine) {
                    lines.add(source.substring(lineStart, i));
                    inLine = false;
                }
                lineStart = i + 1;
                i = lineStart;
            } else {
                i++;
                inLine = true;
            }
        }
        if (inLine) {
            lines.add(source.substring(lineStart, i));
        }
        for (String line : lines) {
            // The tokenizer's offset for this line number is subtracted from every token index on
            // the line.
            int indexOffset = tokenizer.indexOffset(lineNumber);
            for (String token : Tokenizer.splitTokens(line, charPredicate)) {
                // indexOf returns the first match within this line, so a repeated token such as
                // "ab" in "ab x ab" is placed once.
                int offset = line.indexOf(token) - indexOffset;
                // Example: width 4, index 9 and offset 0 give row 2; Java division truncates
                // toward zero, so offsets -1 to -3 also give row 0.
                int row = offset / width;
                int remainder = offset % width;
                map.put(new Tokenizer.GridPosition(row, lineNumber), token);
            }
            lineNumber++;
        }
        // Each character of a token maps to the tokens found at the neighbouring positions
        HashMap<Character, List<String>> neighbors = new HashMap<>();
        for (Map.Entry<Tokenizer.GridPosition, String> entry : map.entrySet()) {
            for (char c : entry.getValue().toCharArray()) {
                // Lists follow the order in which neighborsOf returns positions; nulls stay in and
                // are filtered out only when averaging.
                ArrayList<String> adjacent = new ArrayList<>();
                for (Tokenizer.GridPosition gridPosition : tokenizer.neighborsOf(entry.getKey())) {
                    adjacent.add(map.get(gridPosition));
                }
                // A character that appears in several tokens keeps only the list from whichever
                // entry HashMap iteration reaches last.
                neighbors.put(c, adjacent);
            }
        }
        this.neighborMap = neighbors;
        this.hasWhitespace = tokenizer.hasNeighbors();
        this.cellCount = this.neighborMap.size();
        double neighborTotal = 0.0d;
        for (Map.Entry<Character, List<String>> entry : this.neighborMap.entrySet()) {
            List<String> value = entry.getValue();
            ArrayList<String> present = new ArrayList<>();
            for (String next : value) {
                if (next != null) {
                    present.add(next);
                }
            }
            neighborTotal += present.size();
        }
        ArrayList<Character> keys = new ArrayList<>();
        for (Map.Entry<Character, List<String>> entry : this.neighborMap.entrySet()) {
            keys.add(entry.getKey());
        }
        // Example: characters with 1 and 2 non-null neighbours give 3 / 2 = 1.5.
        this.averageNeighbors = neighborTotal / keys.size();
    }

    /**
     * Subclasses supply the source text and the grid rules the solver's constructor calls: the
     * per-line offset, the neighbour positions and the hasNeighbors flag.
     */
    public abstract static class Tokenizer {
        /**
         * Character.isWhitespace includes '\n', so splitting the whole source with it also breaks
         * at line ends.
         */
        public static final CharPredicate whitespacePredicate = new CharPredicate() {
            @Override // unnamed.TextGridSolver.Tokenizer.CharPredicate
            public final boolean isSeparator(char c) {
                return Character.isWhitespace(c);
            }
        };
        public final String source;

        public static final class GridPosition {
            public final int row;
            public final int column;

            public GridPosition(int row, int column) {
                this.row = row;
                this.column = column;
            }

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof GridPosition)) {
                    return false;
                }
                GridPosition gridPosition = (GridPosition) obj;
                return this.row == gridPosition.row && this.column == gridPosition.column;
            }

            @Override
            public final int hashCode() {
                // Consistent with equals; distinct positions can collide, e.g. [1,2] and [0,33]
                // both hash to 33, and HashMap tells them apart through equals.
                return (this.row * 31) + this.column;
            }

            @Override
            public final String toString() {
                return "[" + this.row + "," + this.column + ']';
            }
        }

        public interface CharPredicate {
            boolean isSeparator(char c);
        }

        public abstract boolean hasNeighbors();

        public abstract int indexOffset(int line);

        public abstract List<GridPosition> neighborsOf(GridPosition gridPosition);

        public Tokenizer(String source) {
            this.source = source;
        }

        // Splits the text at separator characters, skipping empty pieces
        public static ArrayList<String> splitTokens(String str, CharPredicate charPredicate) {
            int length = str.length();
            ArrayList<String> tokens = new ArrayList<>();
            int i = 0;
            boolean inToken = false;
            int tokenStart = 0;
            // Example: "a  b\n" gives ["a","b"], and an empty string gives an empty list.
            while (i < length) {
                if (charPredicate.isSeparator(str.charAt(i))) {
                    if (inToken) {
                        tokens.add(str.substring(tokenStart, i));
                        inToken = false;
                    }
                    tokenStart = i + 1;
                    i = tokenStart;
                } else {
                    i++;
                    inToken = true;
                }
            }
            if (inToken) {
                tokens.add(str.substring(tokenStart, i));
            }
            return tokens;
        }
    }
}
