package app.repository

/** Extension forms of [ErrorMapper] for call sites that chain them. */
fun Throwable.toAppError(): AppError = ErrorMapper.toAppError(this)

val Throwable.toAppError: AppError get() = ErrorMapper.toAppError(this)

fun AppError.toMessage(): String = ErrorMapper.toMessage(this)

val AppError.toMessage: String get() = ErrorMapper.toMessage(this)
