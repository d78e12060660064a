// Stand-in content server (stubs/): one request, as the routes see it, and their answer.
package stubs.server

class Call(
    val method: String,
    /** The service segment of makerapp/SERVICE/api/app/vN/..., e.g. "msfootball". */
    val service: String,
    val path: List<String>,
    val query: Map<String, String>,
    val headers: Map<String, String>,
    val body: Any?,
) {
    /** Bound {name} segments of the matched route. */
    val params = mutableMapOf<String, String>()

    fun p(name: String): String = params.getValue(name)

    /** Football services answer football data, msrugby rugby data. */
    val sport: String? = when (service) {
        "msrugby" -> "rugby"
        "msfootball", "msmasterfootball" -> "football"
        else -> null
    }
}

class Reply(val status: Int, val body: Any?) {
    companion object {
        fun ok(body: Any?) = Reply(200, body)
        fun notFound(what: String) = Reply(404, mapOf("code" to "404", "message" to "$what not found"))
        fun error(status: Int, message: String) = Reply(status, mapOf("code" to status.toString(), "message" to message, "violations" to emptyList<Any>()))
    }
}
