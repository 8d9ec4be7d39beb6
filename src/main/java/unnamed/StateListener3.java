/*
 * Callback pair for a success outcome and an error outcome, each delivered as a SliderView.
 */
package unnamed;

public interface StateListener3<S> {
    void onSuccess(SliderView savedParsedData);

    void onError(SliderView exception);
}
