/*
 * Consumer that passes each ResultEvent's value, together with false, to the fragment's n method,
 * but only while P() returns true; events that arrive at any other time are dropped.
 */
package unnamed;

public final class ResultConsumer implements ValueConsumer2 {
    public final androidx.fragment.app.l fragment;

    public ResultConsumer(androidx.fragment.app.l lVar) {
        this.fragment = lVar;
    }

    @Override
    public final void accept(Object obj) {
        ResultEvent result = (ResultEvent) obj;
        androidx.fragment.app.l fragment = this.fragment;
        if (fragment.P()) {
            fragment.n(result.value, false);
        }
    }
}
