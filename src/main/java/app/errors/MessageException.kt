/*
 * A Throwable carrying a message; catch (e: Exception) won't catch it.
 */
package app.errors

class MessageException(override val message: String) : Throwable(message)
