/*
 * Turns a screen hierarchy and optional event content into one Bundle per registered backend, then
 * hands each Bundle to that backend's dispatch. track reads a user snapshot and the shared
 * content, technical and video key holders. It adds extra fields only for Tealium backends, and it
 * does nothing while the opted-out flag is set. userUpdater and the three key holders are
 * lateinit, so they must be assigned before track runs with any backend in trackers. log sends a
 * login outcome through track, and the companion appendLog keeps a capped, timestamped text log in
 * app storage.
 */
package analytics

import android.content.Context
import android.os.Bundle
import app.analytics.AnalyticsHierarchy
import app.analytics.EventContent
import app.analytics.UserAnalytics
import kotlinx.coroutines.flow.MutableStateFlow
import types.AnalyticsType
import app.logging.AppLogger
import keys.ContentKeys
import keys.TechnicalKeys
import keys.VideoKeys
import java.io.File
import java.security.MessageDigest
import java.text.Normalizer
import java.time.Instant
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class AnalyticsTracker
{
    // Backends that receive every tracked event, in insertion order; with an empty list, track
    // only logs the hierarchy.
    val trackers = ArrayList<AnalyticsEvent2>()
    // Called once per backend on each track call, so every backend gets a freshly read user.
    lateinit var userUpdater: () -> UserAnalytics
    lateinit var contentKeys: ContentKeys
    lateinit var technicalKeys: TechnicalKeys
    lateinit var videoKeys: VideoKeys

    // Checked at the start of track; while true, no backend is called and the event sequence does
    // not advance.
    private val optedOut = MutableStateFlow(false)

    // Keys are built as category + splitter + field, so a splitter of "_" gives the key
    // "content_eventLabel". When content is null, the three content fields are stored as null and
    // the event is dispatched as "view".
    fun track(hierarchy: AnalyticsHierarchy, content: EventContent?) {
        if (optedOut.value)
            return

        // Logged once per call, before any backend is handled and whether or not any are
        // registered.
        AppLogger.d(hierarchy.toString())

        trackers.forEach {
            val platformType = it.getPlatformType()
            // The user is read before any field is written, so every user field in this Bundle
            // comes from one snapshot.
            val user = userUpdater()
            val s = it.splitter
            Bundle().apply {
                // CONTENT Category
                putString(
                    "content" + s + "eventCategory", content?.eventCategory
                )

                putString(
                    "content" + s + "eventLabel", content?.eventLabel
                )

                putString(
                    "content" + s + "eventAction", content?.eventAction
                )

                // solo tealium
                if (platformType == AnalyticsType.TEALIUM) {
                    putString(
                        "content" + s + "searchTerm",
                        content?.searchTerm
                    )
                }

                putString(
                    "content" + s + "language", contentKeys.getLanguage()
                )

                // Search result count and page navigation, like searchTerm above, are sent only to
                // Tealium.
                if (platformType == AnalyticsType.TEALIUM) {
                    putString(
                        "content" + s + "searchNumberResults", contentKeys.getSearchNumberResults()
                    )

                    putString(
                        "content" + s + "searchPageNavigation", contentKeys.getSearchPageNavigation()
                    )
                }

                // A non-empty fan id marks the user as registered; otherwise the user is a guest.
                putString(
                    "user" + s + "userType",
                    if (user.idFan.length > 0) "registered" else "guest"
                )

                putString(
                    "user" + s + "guestId", user.idGuest
                )

                putString(
                    "user" + s + "fanId", user.idFan
                )

                if (platformType == AnalyticsType.TEALIUM) {
                    // The consent flag is sent as the text "1" or "0".
                    putString(
                        "user" + s + "profileConsent",
                        "${if (user.profileContent) 1 else 0}"
                    )

                    val email = user.email
                    // An empty email sends "n/a" and is not hashed.
                    putString(
                        "user" + s + "hashedEmail",
                        if (email.isNotEmpty()) {
                            // SHA-256 of the email as lowercase hex
                            val digest = MessageDigest.getInstance("SHA-256").digest(email.toByteArray(Charsets.UTF_8))
                            var hashedEmail = ""
                            // Each byte becomes two hex digits, so the 32-byte digest yields a
                            // 64-character string.
                            for (b in digest) {
                                hashedEmail += String.format("%02x", b)
                            }
                            hashedEmail
                        } else "n/a"
                    )
                }

                // TECHNICAL Category
                putString(
                    "technical" + s + "clientId", user.clientDspId
                )

                putString(
                    "technical" + s + "appVersion", technicalKeys.getAppVersion()
                )

                if (platformType == AnalyticsType.TEALIUM) {
                    val formatter = DateTimeFormatter.ISO_INSTANT
                    // The time and sequence are written to technicalKeys first and read back
                    // below, so the values sent match the stored state; if formatting throws, an
                    // empty time is stored.
                    technicalKeys.setEventTime(
                        try {
                            formatter.format(Instant.now())
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ""
                        }
                    )
                    // Advanced once per Tealium backend for each tracked event: a stored 4 becomes
                    // 5 and "5" is sent, and two Tealium backends would advance it twice for one
                    // event.
                    technicalKeys.setEventSequence(technicalKeys.getEventSequence() + 1)

                    putString(
                        "technical" + s + "environment",
                        technicalKeys.getEnvironment()
                    )

                    // serviceLevel and videoIsLive send the value property of what the key holders
                    // return.
                    putString(
                        "technical" + s + "serviceLevel",
                        technicalKeys.getServiceLevel().value
                    )

                    putString(
                        "technical" + s + "datalayerVersion",
                        technicalKeys.getDatalayerVersion()
                    )

                    putString(
                        "technical" + s + "eventSequence",
                        technicalKeys.getEventSequence().toString()
                    )

                    putString(
                        "technical" + s + "eventTime",
                        technicalKeys.getEventTime()
                    )

                    putString(
                        "technical" + s + "hostName", technicalKeys.getHostName()
                    )

                    putString(
                        "technical" + s + "assetType",
                        technicalKeys.getAssetType()
                    )

                    putString(
                        "technical" + s + "productType",
                        technicalKeys.getProductType()
                    )

                    putString(
                        "technical" + s + "tenantName",
                        technicalKeys.getTenantName()
                    )

                    putString(
                        "technical" + s + "assetGroupName",
                        technicalKeys.getAssetGroupName()
                    )

                    putString(
                        "technical" + s + "assetName",
                        technicalKeys.getAssetName()
                    )

                    putString(
                        "technical" + s + "tenantId",
                        technicalKeys.getTenantId()
                    )

                    putString(
                        "technical" + s + "isWebView",
                        technicalKeys.isWebView().toString()
                    )

                    putString(
                        "technical" + s + "errorCode", technicalKeys.getErrorCode()
                    )
                }

                // VIDEO Category
                putString(
                    "video" + s + "videoId", videoKeys.getVideoId()
                )

                putString(
                    "video" + s + "videoName", videoKeys.getVideoName()
                )

                putString(
                    "video" + s + "videoDuration", videoKeys.getVideoDuration()
                )

                putString(
                    "video" + s + "videoIsLive", videoKeys.getVideoIsLive().value
                )

                // CONTENT Hierarchy
                val splitter = it.splitter
                // The six hierarchy levels are sent unchanged and are also joined below into
                // screenName.
                val level1 = hierarchy.level1
                putString(
                    "content" + splitter + "hierarchy1", level1
                )

                val level2 = hierarchy.level2
                putString(
                    "content" + splitter + "hierarchy2", level2
                )

                val level3 = hierarchy.level3
                putString(
                    "content" + splitter + "hierarchy3", level3
                )

                val level4 = hierarchy.level4
                putString(
                    "content" + splitter + "hierarchy4", level4
                )

                val level5 =hierarchy.level5
                putString(
                    "content" + splitter + "hierarchy5", level5
                )

                val level6 = hierarchy.level6
                putString(
                    "content" + splitter + "hierarchy6", level6
                )

                // Empty levels are skipped and later ones are prefixed with "-": levels "home",
                // "", "news" give "home-news".
                val screenName = StringBuilder()
                if(level1.isNotEmpty())
                {
                    screenName.append(level1)
                }
                if(level2.isNotEmpty())
                {
                    screenName.append("${"-"}$level2")
                }
                if(level3.isNotEmpty())
                {
                    screenName.append("${"-"}$level3")
                }
                if(level4.isNotEmpty())
                {
                    screenName.append("${"-"}$level4")
                }
                if(level5.isNotEmpty())
                {
                    screenName.append("${"-"}$level5")
                }
                if(level6.isNotEmpty())
                {
                    screenName.append("${"-"}$level6")
                }

                // The screen name is cut to its first 100 characters.
                putString(
                    "content" + splitter + "screenName", screenName.toString().take(100)
                )



                // The dispatch name is "view" without content, "link" for Tealium with content,
                // and otherwise the event action with hyphens turned into underscores.
                content?.let { contentEvent ->
                    if(it.getPlatformType() == AnalyticsType.TEALIUM)
                    {
                        it.dispatch(this, "link")
                    }
                    else {
                        // NFD only splits accented letters into a base letter and a mark, so the
                        // marks stay in the name; "click-home" is dispatched as "click_home".
                        val normalizedString = Normalizer.normalize(
                            contentEvent.eventAction, Normalizer.Form.NFD
                        )
                        it.dispatch(this, normalizedString.replace("-", "_"))
                    }
                } ?: it.dispatch(this, "view")
            }
        }
    }

    /** Tracks an outcome of the account pages as a login event. */
    fun log(event: TelemetryEvent) {
        // The LOGIN descriptor gives category "onboard", the event's action, label "druid" and an
        // empty search term, so Tealium backends receive this as "link".
        track(AnalyticsEventBuilder(tracking.Destination.LOGIN).build(), EventDescriptor(tracking.Destination.LOGIN, event.action, "druid").toEventData())
    }

    fun setOptedOut(optedOut: Boolean) {
        // Takes effect on the next track call.
        this.optedOut.value = optedOut
    }

    companion object
    {
        // Appends a timestamped entry to a file in the app's files directory. An empty nameLog
        // writes nothing, and any exception is only logged.
        fun appendLog(context: Context, nameLog: String, logText: String) {

            try{
                if(nameLog.isNotEmpty())
                {
                    val file = File(context.filesDir,nameLog)
                    if (file.exists()) {
                        // The whole file is read on every call. A file of 10005 lines is rewritten
                        // with its newest 10000 lines before the new entry is added, so the file
                        // can exceed the cap by that entry's lines.
                        val lines = file.readLines()
                        val maxLines = 10000
                        // keep only the newest maxLines lines
                        if (lines.size > maxLines) {
                            file.writeText(
                                lines.drop(lines.size - maxLines).joinToString("\n")
                            )
                        }
                    }
                    val formatter = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm")
                    val date = LocalDateTime.now().format(formatter)
                    // Each entry is the date line, the text on the next line, then blank lines
                    // that separate it from the next entry.
                    file.appendText("$date \n $logText \n\n\n")
                }
            }

            catch(e:Exception)
            {
                AppLogger.d("Error al escribir en el archivo: ${e.message}")
            }
        }
    }
}
