// Stand-in content server (stubs/): filtering, sorting and paging of collections by the request's
// query, the way the app's repositories send them.
package stubs.server

internal data class Filter(val field: String, val op: String, val value: String)

@Suppress("UNCHECKED_CAST")
internal object Listing {
    private val bracketFilter = Regex("""filter\[([^\]]+)]\[([^\]]+)]""")
    private val indexedFilter = Regex("""filters\[(\d+)]\[(field|value|operator)]""")

    /** filter[field][op]=v pairs and filters[i][field|value|operator] triples; plain keys listed in [plain] filter by equality. */
    fun filtersOf(query: Map<String, String>, plain: Set<String> = emptySet()): List<Filter> {
        val out = mutableListOf<Filter>()
        val indexed = sortedMapOf<Int, MutableMap<String, String>>()
        for ((k, v) in query) {
            // filter[q] is the search text: it keeps the items whose name holds it.
            bracketFilter.matchEntire(k)?.let { out += if (it.groupValues[1] == "q") Filter("name", "like", v) else Filter(it.groupValues[1], it.groupValues[2], v) }
            indexedFilter.matchEntire(k)?.let { indexed.getOrPut(it.groupValues[1].toInt()) { mutableMapOf() }[it.groupValues[2]] = v }
            if (k in plain) out += Filter(k, "eq", v)
        }
        indexed.values.forEach { f -> f["field"]?.let { out += Filter(it, f["operator"] ?: "eq", f["value"].orEmpty()) } }
        return out
    }

    /** The values at a dotted path; lists are walked, and an object stands for its id and its name. */
    fun values(item: Any?, path: String): List<String> {
        var current: List<Any?> = listOf(item)
        for (key in path.split('.')) {
            current = current.flatMap { node ->
                val v = (node as? Map<String, Any?>)?.get(key)
                if (v is List<*>) v else listOf(v)
            }.filterNotNull()
        }
        return current.flatMap { v ->
            when (v) {
                null -> emptyList()
                is Map<*, *> -> listOfNotNull(v["id"], v["name"]).map { scalar(it) }
                else -> listOf(scalar(v))
            }
        }
    }

    fun scalar(v: Any): String = if (v is Number && v.toDouble() == Math.rint(v.toDouble())) v.toLong().toString() else v.toString()

    fun matches(item: Map<String, Any?>, f: Filter): Boolean {
        val have = values(item, f.field)
        val wanted = f.value.split(',').map { it.trim() }.filter { it.isNotEmpty() }
        return when (f.op.lowercase()) {
            "neq", "ne", "!=" -> f.value !in have
            "in" -> have.any { it in wanted }
            "nin", "notin" -> have.none { it in wanted }
            "containsall" -> have.containsAll(wanted)
            "like", "contains", "search" -> have.any { it.contains(f.value, ignoreCase = true) }
            "gte", ">=" -> have.any { it >= f.value }
            "lte", "<=" -> have.any { it <= f.value }
            "gt", ">" -> have.any { it > f.value }
            "lt", "<" -> have.any { it < f.value }
            else -> f.value in have || have.any { it in wanted } || (f.value.equals("true", true) && have.any { it.equals("true", true) })
        }
    }

    /** A filter sent with an empty value narrows nothing. */
    fun filter(items: List<Map<String, Any?>>, filters: List<Filter>) =
        items.filter { i -> filters.all { it.value.isBlank() || matches(i, it) } }

    /** "-publishedAt" sorts newest first; several keys are comma separated; an item without the key goes last either way. */
    fun sort(items: List<Map<String, Any?>>, spec: String?): List<Map<String, Any?>> {
        if (spec.isNullOrBlank()) return items
        var cmp: Comparator<Map<String, Any?>>? = null
        for (key in spec.split(',').map { it.trim() }.filter { it.isNotEmpty() }) {
            val field = key.removePrefix("-").removePrefix("+")
            val sign = if (key.startsWith("-")) -1 else 1
            val c = Comparator<Map<String, Any?>> { a, b -> compare(values(a, field).firstOrNull(), values(b, field).firstOrNull(), sign) }
            cmp = cmp?.thenComparing(c) ?: c
        }
        return items.sortedWith(cmp!!)
    }

    private fun compare(a: String?, b: String?, sign: Int): Int {
        if (a == null || b == null) return (a == null).compareTo(b == null)
        val x = a.toDoubleOrNull(); val y = b.toDoubleOrNull()
        return sign * if (x != null && y != null) x.compareTo(y) else a.compareTo(b)
    }

    /** Pages by page[number]/page[size] (or offset/limit); page[disabled]=true returns everything. */
    fun page(items: List<Map<String, Any?>>, query: Map<String, String>, defaultSize: Int = 20): List<Map<String, Any?>> {
        if (query["page[disabled]"] == "true") return items
        val size = (query["page[size]"] ?: query["limit"])?.toIntOrNull()?.coerceAtLeast(1) ?: defaultSize
        val offset = query["offset"]?.toIntOrNull()
            ?: (((query["page[number]"] ?: query["page"])?.toIntOrNull() ?: 1).coerceAtLeast(1) - 1) * size
        return items.drop(offset).take(size)
    }

    /** The usual list answer: {"total": all matches, "data": the requested page}. */
    fun listing(items: List<Map<String, Any?>>, query: Map<String, String>, plain: Set<String> = emptySet(), defaultSort: String? = null): Map<String, Any?> {
        val filtered = sort(filter(items, filtersOf(query, plain)), query["sort"] ?: defaultSort)
        return linkedMapOf("total" to filtered.size, "data" to page(filtered, query))
    }
}
