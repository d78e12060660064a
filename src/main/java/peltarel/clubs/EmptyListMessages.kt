package peltarel.clubs

import app.errors.EmptyListMessage

/** The fixed message of this empty-list kind. */
fun EmptyListMessage.getMessage(): String = message
