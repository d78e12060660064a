/*
 * Describes a gender entry by its id, name and type.
 */
package rugby

data class RugbyGender(
	val id: String,
	val name: String,
	val type: String
)
