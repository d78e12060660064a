/*
 * Fetches products through the view model's use case and publishes the result unchanged in
 * productsState.
 */
package ralrivel.ui

internal class ProductsCoroutine(
    private val viewModel: TicketDetailViewModel
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        val result = viewModel.getProductsUseCase()

        viewModel.productsState.value = TicketDetailViewModel.ProductsUiState(products = result)
    }
}
