/*
 * Holds one shared composable lambda that emits no UI content.
 */
package playerdetail2

import androidx.compose.runtime.Composable

// ── Layout Lambda Singleton ──────────────────────────────────────────────────
object PlayerDetailLayoutSingletons {
    val layoutLambda: @Composable () -> Unit = {
    }
}
