/*
 * Holds one country record: an id, isoCode and name, all strings.
 */
package ralrivel.model

data class CountryDP(
    val id: String,
    val isoCode: String,
    val name: String
)
