/*
 * Holds a shared drawer composable that renders no content.
 */
package app.summary

import androidx.compose.runtime.Composable

object SummaryDrawerComposables {
    val summaryDrawerComposable: @Composable () -> Unit = {
    }
}
