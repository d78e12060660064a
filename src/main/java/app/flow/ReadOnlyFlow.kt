package app.flow

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The read-only view of a state flow that a view model hands its screen. */
fun <T> MutableStateFlow<T>.asReadOnly(): StateFlow<T> = asStateFlow()
