/*
 * Holds a FirstValue and an AnnotatedText.AnnotatedRange in two final fields, with no other
 * behavior.
 */
package unnamed;

public final class ResultPair {
    public final FirstValue first;
    public final AnnotatedText.AnnotatedRange second;

    public ResultPair(FirstValue first, AnnotatedText.AnnotatedRange second) {
        this.first = first;
        this.second = second;
    }
}
