package unnamed

import androidx.lifecycle.SavedStateHandle
import inputvalidation.InputFormWrapper
import kotlinx.coroutines.flow.StateFlow

/**
 * The form field stored in [handle] under [key], as a flow that emits each value written there;
 * an empty, error-free field until one is. [flags] is taken for the callers' form and read by none.
 */
fun inputFormState0(flags: Int, handle: SavedStateHandle, key: String): StateFlow<InputFormWrapper> =
    handle.getStateFlow(key, InputFormWrapper())
