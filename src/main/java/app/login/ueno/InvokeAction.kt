/*
 * Wraps a no-argument lambda as an object that runs it on each call.
 */
package app.login.ueno

internal class InvokeAction(val action: () -> Unit): () -> Unit { override fun invoke() = action() }
