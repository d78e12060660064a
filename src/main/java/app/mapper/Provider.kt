package app.mapper

/** Makes a new instance of the type it stands for (see [DtoMapper.create]). */
interface Provider {
    fun create(): Any
}
