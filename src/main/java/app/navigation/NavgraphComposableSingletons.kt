/*
 * Gathers the shared composable lambdas in one object so that routes reuse the same instances.
 */
package app.navigation

internal object NavgraphComposableSingletons {
    val loadingScreenContent = LoadingScreenLambda.instance
    val placeholderContent = PlaceholderLambda.instance
    val scrollbarCarouselContent = ScrollbarCarouselLambda.instance
    val errorColorContent = ErrorColorLambda.instance
}
