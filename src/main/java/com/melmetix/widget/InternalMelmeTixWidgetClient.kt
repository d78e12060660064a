/*
 * Collects a program's widgets by fetching the widgets URL page after page with the current
 * profile's token. Each raw result is logged and parsed on the Default dispatcher, and fetching
 * stops when a page has no next link.
 */
package com.melmetix.widget

import com.melmetix.common.model.SdkConfiguration
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.engagementsdk.widget.model.Resource
import com.melmetix.network.NetworkApiClient
import com.melmetix.utils.LogLevel
import com.melmetix.utils.Once
import com.melmetix.utils.log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Lists and reads a program's widgets from the engagement back end. */
internal class InternalMelmeTixWidgetClient(
    private val configurationOnce: Once<SdkConfiguration>,
    private val currentProfileOnce: Once<MelmeTixProfile>,
    val networkApiClient: NetworkApiClient
) {
    fun getCurrentProfileOnce(): Once<MelmeTixProfile> = currentProfileOnce

    /** All widgets of [widgetsUrl] matching [params], following the pages; null when none came back. */
    suspend fun buildWidgetList(programId: String, widgetsUrl: String, params: List<Pair<String, String>>): List<Resource>? {
        val query = params.joinToString("&") { (key, value) -> "$key=$value" }
        // Example: widgetsUrl ".../widgets?program=7" with params [("kind","poll")] gives
        // ".../widgets?program=7&kind=poll". Without a '?' the query is joined with '?'. Keys and
        // values are not URL-encoded.
        var url: String? = if (query.isEmpty()) widgetsUrl else "$widgetsUrl${if ('?' in widgetsUrl) "&" else "?"}$query"
        val widgets = mutableListOf<Resource>()
        // Tells "no page carried results" (null) apart from pages with empty lists (an empty
        // list).
        var received = false
        while (url != null) {
            val result = networkApiClient.get(url, currentProfileOnce().accessToken)
            log(BuildWidgetListProcessResultLog::class.java, LogLevel.Debug, BuildWidgetListProcessResultLog(result))
            val page = withContext(Dispatchers.Default) { processWidgetListResult(result) }
            page.results?.let { widgets += it; received = true }
            // The next link from the server is fetched as it stands; a null link ends the loop.
            url = page.next
        }
        log(InternalMelmeTixWidgetClient::class.java, LogLevel.Debug) { "program $programId: ${widgets.size} widgets" }
        return if (received) widgets else null
    }
}
