package app.state

/**
 * Only these two objects exist, so a when over Placeholder needs no else branch.
 */
sealed class Placeholder {
    object Empty : Placeholder()
    object Loading : Placeholder()
}
