// Stands in for the stories SDK's service client (com.ixsafen.blazesdk, not served here): asks the
// content server replacement (the maker.server setting, msstories service) for the stories or
// moments that carry every label a widget requires.
package com.ixsafen.blazesdk.shared

import com.ixsafen.blazesdk.delegates.models.BlazePlayerType
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.json.JSONObject

/** One story or moment of a widget: its pages are what the player shows. */
data class BlazeWidgetItem(val id: String, val title: String, val thumbnail: String?, val pages: List<String>)

internal object BlazeService {
    /** Blocking: call it off the main thread. Throws when the service answers with an error. */
    fun fetch(playerType: BlazePlayerType, labels: List<String>): List<BlazeWidgetItem> {
        val kind = if (playerType == BlazePlayerType.STORIES) "stories" else "moments"
        val server = System.getProperty("maker.server", "http://127.0.0.1:8089/").trimEnd('/')
        val query = URLEncoder.encode(labels.joinToString(","), "UTF-8")
        val connection = URL("$server/makerapp/msstories/api/app/v1/$kind?labels=$query").openConnection() as HttpURLConnection
        try {
            if (connection.responseCode != 200) throw IllegalStateException("$kind: HTTP ${connection.responseCode}")
            val data = JSONObject(connection.inputStream.bufferedReader().readText()).getJSONArray("data")
            return (0 until data.length()).map { i ->
                val item = data.getJSONObject(i)
                val pages = item.optJSONArray("pages")
                BlazeWidgetItem(
                    id = item.getString("id"),
                    title = item.optString("title"),
                    thumbnail = item.optString("thumbnail").takeIf { it.isNotEmpty() },
                    pages = (0 until (pages?.length() ?: 0)).map { pages!!.getJSONObject(it).optString("title") },
                )
            }
        } finally {
            connection.disconnect()
        }
    }
}
