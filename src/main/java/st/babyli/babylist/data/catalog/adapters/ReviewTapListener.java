/*
 * Callback interface whose single method reports a tap on a review.
 */
package st.babyli.babylist.data.catalog.adapters;

public interface ReviewTapListener {
  void onReviewTap();
}
