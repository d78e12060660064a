package app.module.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Calls [onEvent] with every lifecycle event of the screen's lifecycle owner while this
 * composable is in the composition; the observer is removed when it leaves.
 */
@Composable
fun LifecycleEffect(onEvent: (LifecycleOwner, Lifecycle.Event) -> Unit) {
    val owner = LocalLifecycleOwner.current
    val currentOnEvent = rememberUpdatedState(onEvent)
    DisposableEffect(owner) {
        val observer = LifecycleEventObserver { source, event -> currentOnEvent.value(source, event) }
        owner.lifecycle.addObserver(observer)
        onDispose { owner.lifecycle.removeObserver(observer) }
    }
}
