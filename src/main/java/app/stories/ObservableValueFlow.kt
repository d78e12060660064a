/*
 * Holds the last value a shared flow accepted. emit tries a non-suspending send and updates value
 * only when the send succeeds, so a rejected send leaves the old value readable.
 */
package app.stories

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class ObservableValueFlow<T : Any?>(
  initialValue: T,
  replay: Int = 0,
  extraBufferCapacity: Int = 0,
  onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
) {
  @Volatile
  private var _value: T = initialValue
  private val _shared = MutableSharedFlow<T>(
    replay = replay,
    extraBufferCapacity = extraBufferCapacity,
    onBufferOverflow = onBufferOverflow
  )

  val value: T
    get() = _value

  fun emit(value: T) {
    if (_shared.tryEmit(value)) {
      _value = value
    }
  }
}
