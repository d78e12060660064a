/*
 * Declares a composable with no parameters whose body is empty, so it emits nothing.
 */
package app.timeline

import androidx.compose.runtime.Composable

@Composable
fun TimelineLambda8() {

}
