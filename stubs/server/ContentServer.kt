// Stand-in content server (stubs/): a small replacement for the app's content back end. It
// answers the app's Retrofit APIs (layout, master, football, rugby, miscellaneous, content and
// assets services; the engagement back end's reactions under makerapp/msreactions/api/app/v1/)
// on 127.0.0.1 from the JSON files in stubs/server/data, computing each answer from the request.
// Start: stubs.server.ContentServer [port, default 8089] [data folder].
package stubs.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder

class ContentServer(dataDir: File = File("stubs/server/data")) {
    private val routes = Routes(DataStore(dataDir))
    private var server: HttpServer? = null

    val port: Int get() = server?.address?.port ?: -1

    /** Port 0 picks a free port; see [port]. */
    fun start(port: Int): ContentServer {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        s.createContext("/") { ex -> ex.use { handle(it) } }
        s.start()
        server = s
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun handle(ex: HttpExchange) {
        val reply = try {
            answer(ex)
        } catch (e: Exception) {
            Reply.error(500, e.toString())
        }
        val bytes = Json.write(reply.body).toByteArray(Charsets.UTF_8)
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) ex.responseBody.write(bytes)
    }

    private fun answer(ex: HttpExchange): Reply {
        val rawPath = ex.requestURI.rawPath.removePrefix("/")
        val m = prefix.matchEntire(rawPath) ?: return Reply.notFound("route /$rawPath")
        // A path parameter sent empty (e.g. a device without a country) stays an empty segment.
        val segments = m.groupValues[2].takeIf { it.isNotEmpty() }?.split('/').orEmpty().map { URLDecoder.decode(it, "UTF-8") }
        val query = fields(ex.requestURI.rawQuery.orEmpty())
        val headers = ex.requestHeaders.entries.associate { it.key.lowercase() to it.value.joinToString(",") }
        val text = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        // A multipart upload reaches its route as the raw text, a form's fields as a map; every other body is JSON.
        val multipart = headers["content-type"].orEmpty().startsWith("multipart/")
        val form = headers["content-type"].orEmpty().startsWith("application/x-www-form-urlencoded")
        val body = if (text.isBlank()) null else if (multipart) text else if (form) fields(text)
            else runCatching { Json.parse(text) }.getOrElse { return Reply.error(400, "malformed JSON body") }
        return routes.handle(Call(ex.requestMethod.uppercase(), m.groupValues[1], segments, query, headers, body))
    }

    /** The name=value pairs of a query or a form body, decoded. */
    private fun fields(raw: String): Map<String, String> = raw.split('&').filter { it.isNotEmpty() }.associate {
        val k = it.substringBefore('='); val v = it.substringAfter('=', "")
        URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
    }

    companion object {
        private val prefix = Regex("""makerapp/([A-Za-z]+)/api/(?:app|master)/v\d+/?(.*)""")

        @JvmStatic
        fun main(args: Array<String>) {
            val port = args.getOrNull(0)?.toIntOrNull() ?: 8089
            val dir = File(args.getOrNull(1) ?: "stubs/server/data")
            ContentServer(dir).start(port)
            println("Content server on http://127.0.0.1:$port/ (data: ${dir.absolutePath})")
        }
    }
}
