/*
 * Asks the view model's repository to fetch the next reviews page.
 */
package st.babyli.babylist.feature.shop.productdetails.reviews.list

class LoadNextPageAction(
    private val viewModel: ReviewsViewModel,
) {

    suspend fun execute() {
        viewModel.repository.fetchNextPage()
    }
}
