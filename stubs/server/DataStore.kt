// Stand-in content server (stubs/): the data files it answers from, plus what clients POST
// (form responses, predictions, reactions), which is kept in memory for the life of the server.
package stubs.server

import java.io.File

@Suppress("UNCHECKED_CAST")
class DataStore(dir: File) {
    /** Each data/NAME.json is an array of objects: the collection NAME. */
    private val collections: Map<String, List<Map<String, Any?>>> =
        (dir.listFiles { f -> f.name.endsWith(".json") } ?: emptyArray()).associate { f ->
            f.name.removeSuffix(".json") to ((Json.parse(f.readText()) as? List<Any?>)
                ?.filterIsInstance<Map<String, Any?>>() ?: emptyList())
        }

    val formResponses = mutableListOf<Map<String, Any?>>()
    /** Stored predictions: prediction id, user and the body sent. */
    val predictions = mutableListOf<Map<String, Any?>>()
    /** Uploaded form files: key, file name and size. */
    val files = mutableListOf<Map<String, Any?>>()
    /** Digital pass: ticket id to status ("transferred_to_club", "given_to_relative", "available"), ticket id
     *  to the relative it was given to, pass id to edited personal data, pass id to the device logged in. */
    val ralriVelStatus = mutableMapOf<String, String>()
    val ralriVelRelatives = mutableMapOf<String, Map<String, Any?>>()
    val ralriVelPersonalData = mutableMapOf<String, Map<String, Any?>>()
    val ralriVelDevices = mutableMapOf<String, String>()
    /** Reactions given: "kind/contentId" to each user's reaction type. */
    val reactions = mutableMapOf<String, MutableMap<String, String>>()
    /** Zig store tokens handed out, with the request that got each. */
    val zigTokens = mutableMapOf<String, Any?>()

    fun all(name: String): List<Map<String, Any?>> = collections[name] ?: emptyList()

    /** The items of a collection that belong to the sport; items without "_sport" are football. */
    fun all(name: String, sport: String?): List<Map<String, Any?>> =
        if (sport == null) all(name) else all(name).filter { (it["_sport"] ?: "football") == sport }

    fun byId(name: String, id: String, sport: String? = null): Map<String, Any?>? =
        all(name, sport).firstOrNull { it["id"]?.toString() == id }
}
