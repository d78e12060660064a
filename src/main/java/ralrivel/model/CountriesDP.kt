/*
 * Pairs a total count with a list of CountryDP entries.
 */
package ralrivel.model

data class CountriesDP(
    val total: Int,
    val data: List<CountryDP>
)
