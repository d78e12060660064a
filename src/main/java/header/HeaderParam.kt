/*
 * Pairs one header name with its value for a request.
 */
package header

data class HeaderParam(
    val header: String,
    val value: String,
)
