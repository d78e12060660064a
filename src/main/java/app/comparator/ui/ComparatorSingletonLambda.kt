/*
 * Holds one shared composable lambda whose body draws nothing.
 */
package app.comparator.ui

import androidx.compose.runtime.Composable

internal object ComparatorSingletonLambda {
    val instance: (@Composable () -> Unit) = {}
}
