package app.content.block

/**
 * Sealed, so a `when` over blocks must cover every subclass defined here.
 */
sealed class ContentBlock
