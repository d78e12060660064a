package app.remoteconfig

/** What one ';'-separated token of the factory-reset value names: a user id, an app version, all users, or nothing. */
internal enum class KeyKind { ID, VERSION, ALL, EMPTY }
