/*
 * A do-nothing () -> Unit callback, with one shared instance.
 */
package app.profile.consents

class DialogDismissAction : () -> Unit {
    override fun invoke() = Unit
    companion object { val instance = DialogDismissAction() }
}
