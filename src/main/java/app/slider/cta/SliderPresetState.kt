package app.slider.cta

import app.async.Async
import app.repository.AppError

/**
 * One slider's state: whether it is loading, and the items loaded for its preset (news,
 * galleries, videos or CTAs), or the error.
 */
data class SliderPresetState(
    val isLoading: Boolean = false,
    val data: Async<AppError, List<Any>> = Async.Success(null),
) {
    val result: Async<AppError, List<Any>> get() = data
}
