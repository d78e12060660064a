/*
 * String callback that accepts any value and does nothing with it.
 */
package editprofile

object IgnoreStringAction : (String) -> Unit {
	override fun invoke(newValue: String) = Unit
}
