package ui.slider

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.coroutineScope

/**
 * Drag state of the slider: each drag delta goes to [onDelta], and [isDragging] is true while a
 * drag (a gesture or an animation through [drag]) runs.
 */
class SliderDraggableState(
    val onDelta: (Float) -> Unit
) : DraggableState {

    val isDragging: MutableState<Boolean> = mutableStateOf(false)

    private val dragScope: DragScope = object : DragScope {
        override fun dragBy(pixels: Float) = onDelta(pixels)
    }

    private val scrollMutex = MutatorMutex()

    override suspend fun drag(
        dragPriority: MutatePriority,
        block: suspend DragScope.() -> Unit
    ): Unit = coroutineScope {
        scrollMutex.mutateWith(dragScope, dragPriority) {
            isDragging.value = true
            try {
                block()
            } finally {
                isDragging.value = false
            }
        }
    }

    override fun dispatchRawDelta(delta: Float) = onDelta(delta)
}
