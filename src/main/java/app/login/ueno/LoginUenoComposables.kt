package app.login.ueno

import androidx.compose.runtime.Composable

/**
 * Static composable lambdas of the Ueno login screen.
 */
object LoginUenoComposables {
    /**
     * Empty lambda, so invoking it renders nothing.
     */
    val loginScreenLambda: @Composable () -> Unit = {}
}
