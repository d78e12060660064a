package androidx.compose.ui

import androidx.compose.runtime.Composer

/**
 * Expands the composed parts of modifier in the caller's composition, for hand-written layout
 * nodes (the library's own function of this name is not public).
 */
fun Composer.materializeModifier(modifier: Modifier): Modifier = materialize(modifier)
