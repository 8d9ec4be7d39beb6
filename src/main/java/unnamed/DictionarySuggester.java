/*
 * Finds dictionary words that read backwards in the input. It runs a DictionaryMatcher over the
 * reversed text and rebuilds each match as a reversed dictionary match in original coordinates.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

public final class DictionarySuggester extends BaseMatcher {
    /**
     * Passed unchanged to each DictionaryMatcher created in match.
     */
    public final Map<String, Map<String, Integer>> synonyms;

    public DictionarySuggester(ActionContext actionContext, Map<String, Map<String, Integer>> map) {
        super(actionContext);
        this.synonyms = map;
    }

    // Matches are searched in the reversed text and their positions mapped back onto the original.
    @Override
    public final ArrayList match(CharSequence textChars) {
        TextBuffer reversedText = TextBuffer.reversed(textChars);
        ArrayList list = new ArrayList<>();
        // A new DictionaryMatcher is created on every call, with the same context and synonyms.
        for (ScaleInput next : (ArrayList<ScaleInput>) new DictionaryMatcher(context, this.synonyms).match(reversedText)) {
            // Positions are inclusive and are mirrored around the last index. With "abcde" (length
            // 5), a reversed match at 1..3 ("dcb") maps to start 4 − 3 = 1 and end 4 − 1 = 3,
            // which is "bcd" in the original.
            int start = (textChars.length() - 1) - next.end;
            int end = (textChars.length() - 1) - next.start;
            // The token is reversed again so it reads as in the original text.
            TextBuffer token = TextBuffer.reversed(next.token);
            CharSequence charSequence = next.matchedWord;
            int i = next.rank;
            String str = next.dictionaryName;
            ScaleInput.Builder builder = new ScaleInput.Builder(MatchPattern.Dictionary, start, end, token);
            builder.matchedWord = charSequence;
            builder.rank = i;
            builder.dictionaryName = str;
            // Every result is flagged as reversed and not substituted, whatever the inner matcher
            // set.
            builder.substituted = false;
            builder.reversed = true;
            list.add(new ScaleInput(builder));
        }
        // The mapped results are re-sorted because mirroring reverses the order in which the inner
        // matcher produced them.
        BaseMatcher.sort(list);
        return list;
    }
}
