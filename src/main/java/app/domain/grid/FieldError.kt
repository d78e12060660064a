package app.domain.grid

/**
 * Base of the data a module carries once loaded (news, players, standings…); each kind of
 * module data extends it.
 */
abstract class FieldError
