/*
 * Splits text into runs in which each character's code point differs from the one before it by the
 * same step. Qualifying runs are reported as Sequence matches marked ascending or not. splitRuns
 * walks adjacent pairs and closes a run whenever the step changes, handing each run to addRun,
 * which filters by span and step size before adding a ScaleInput.
 */
package unnamed;

import java.util.ArrayList;
import java.util.regex.Pattern;

public final class CharRunSplitter extends BaseMatcher {

    public static final Pattern LOWERCASE_PATTERN = Pattern.compile("^[a-z]+$");
    public static final Pattern UPPERCASE_PATTERN = Pattern.compile("^[A-Z]+$");
    public static final Pattern DIGITS_PATTERN = Pattern.compile("^\\d+$");

    public CharRunSplitter(ActionContext context) {
        super(context);
    }

    public static void addRun(
            CharSequence input,
            ArrayList outList,
            int start,
            int end,
            final int diffFromPrev) {
        ScaleInput scaleInput = null;
        // A run is kept when it spans at least three characters or steps by exactly one, and only
        // when the step size is at most 5. For "aaa" the step is 0 and the span is 0..2, so it is
        // kept with ascending false.
        if ((end - start > 1 || Math.abs(diffFromPrev) == 1) && Math.abs(diffFromPrev) <= 5) {
            // end is inclusive, hence end + 1.
            CharSequence charSequence = input.subSequence(start, end + 1);
            CharArraySequence charSequenceImpl = new CharArraySequence(charSequence);
            // The run's character class is computed but not used any further.
            int charType;
            if (LOWERCASE_PATTERN.matcher(charSequenceImpl).matches()) {
                charType = 1;
            } else if (UPPERCASE_PATTERN.matcher(charSequenceImpl).matches()) {
                charType = 2;
            } else if (DIGITS_PATTERN.matcher(charSequenceImpl).matches()) {
                charType = 3;
            } else {
                charType = 4;
            }
            if (charType != 1 && charType != 2 && charType != 3 && charType != 4) {
                throw null;
            }
            if (charType != 1 && charType != 2 && charType != 3 && charType != 4) {
                throw null;
            }
            ScaleInput.Builder builder =
                    new ScaleInput.Builder(MatchPattern.Sequence, start, end, charSequenceImpl);
            builder.ascending = diffFromPrev > 0;
            scaleInput = new ScaleInput(builder);
        }
        if (scaleInput != null) {
            outList.add(scaleInput);
        }
    }

    @Override
    public final ArrayList splitRuns(final CharSequence input) {
        final ArrayList<ScaleInput> runs = new ArrayList<>();
        // Null and one-character input return no runs. Empty input also ends with none, because
        // the final addRun gets start 0, end -1 and step 0.
        if (input == null || input.length() == 1) {
            return runs;
        }

        CharArraySequence charSequenceImpl = new CharArraySequence(input);

        int runStart = 0;
        int runEnd = 0;
        int firstDiff = 0;
        for (int i = 1; i < input.length(); i++) {
            char[] chars = charSequenceImpl.chars;
            // Throws StringIndexOutOfBoundsException if the copied char array is shorter than
            // input reports.
            if (i < 0 || i >= chars.length) {
                throw new StringIndexOutOfBoundsException(i);
            }
            int codePoint = Character.codePointAt(chars, i, chars.length);
            int previous = i - 1;
            if (previous < 0 || previous >= chars.length) {
                throw new StringIndexOutOfBoundsException(previous);
            }
            int charDiff = codePoint - Character.codePointAt(chars, previous, chars.length);

            if (i == 1) {
                firstDiff = charDiff;
            }

            // Neighbouring runs share their boundary character, because the next run starts at the
            // previous run's end. For "abcx" the steps are 1, 1, 21: at i = 3 the run 0..2 is
            // added, and the closing run 2..3 with step 21 is later dropped by addRun.
            if (charDiff != firstDiff) {
                runEnd = previous;
                addRun(input, runs, runStart, runEnd, firstDiff);
                runStart = runEnd;
                firstDiff = charDiff;
            }
        }

        charSequenceImpl.dispose();
        runEnd = input.length() - 1;
        // The last run is closed at the final index; it reads from input, not from the disposed
        // copy.
        addRun(input, runs, runStart, runEnd, firstDiff);
        return runs;
    }
}
