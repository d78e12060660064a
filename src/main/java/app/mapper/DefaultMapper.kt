package app.mapper

/** The mapper instance [DtoMapper.create] hands out; its mappings live in DtoMapper's companion. */
class DefaultMapper
