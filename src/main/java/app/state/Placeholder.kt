package app.state

/**
 * Only these three objects exist, so a when over Placeholder needs no else branch.
 */
sealed class Placeholder {
    object Empty : Placeholder()
    object Loading : Placeholder()
    object Error : Placeholder()
}
