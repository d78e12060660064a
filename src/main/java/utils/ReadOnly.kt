package utils

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** This flow as callers outside its owner may see it: readable, not writable. */
fun <T> MutableStateFlow<T>.toReadOnly(): StateFlow<T> = asStateFlow()
