/*
 * Maps a destination, action, name and detail to the EventContent that AnalyticsTracker.track
 * sends. The destination decides the category string and how name and detail are cleaned into the
 * label and search term. The action passes through unchanged, and null becomes an empty string.
 * Nothing is cached: every read of eventData rebuilds the result.
 */
package analytics

import app.analytics.EventContent
import tracking.Destination
import java.text.Normalizer
import java.util.regex.Pattern

/**
 * detail defaults to an empty string, and any argument may be null.
 */
internal class EventDescriptor(val category: Destination?, val action: String?, val name: String?, val detail:String?="") {

    /**
     * toEventData and build return the same newly computed eventData.
     */
    fun toEventData(): EventContent = eventData
    fun build(): EventContent = eventData

    val eventData: EventContent
        get() {

            // This Pair holds the label (first) and the search term (second), not the category.
            val eventCategory = when (category)
            {
                // CTA and BANNER pass name and detail through raw, with nulls becoming empty
                // strings.
                Destination.CTA, Destination.BANNER-> {
                     Pair(name?:"", detail?:"")
                }

                // Removes spaces, hyphens and underscores, lowercases the result, strips the marks
                // split off by NFD, then adds the prefix "click-": "Mi Perfil" becomes
                // "click-miperfil" and "Menú" becomes "click-menu".
                Destination.MORE_MENU,Destination.SINGLE->
                {
                    val pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+")
                    var normalizeName = Normalizer.normalize(name?:"", Normalizer.Form.NFD)
                    normalizeName = normalizeName.replace(" ", "")
                    normalizeName=normalizeName.replace("-", "")
                    normalizeName=normalizeName.replace("_", "").lowercase()
                    normalizeName = Normalizer.normalize(normalizeName, Normalizer.Form.NFD)
                    normalizeName = pattern.matcher(normalizeName).replaceAll("")
                    Pair("click-${normalizeName}","")
                }
                // Cleans both values the same way, without a prefix: ("Top News", "Fútbol-2")
                // gives ("topnews", "futbol2").
                Destination.SEARCH->{
                    val pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+")
                    var normalizeName = Normalizer.normalize(name?:"", Normalizer.Form.NFD)
                    normalizeName = normalizeName.replace(" ", "")
                    normalizeName=normalizeName.replace("-", "")
                    normalizeName=normalizeName.replace("_", "").lowercase()
                    normalizeName = Normalizer.normalize(normalizeName, Normalizer.Form.NFD)
                    normalizeName = pattern.matcher(normalizeName).replaceAll("")

                    var normalizeDetail =Normalizer.normalize(detail?:"", Normalizer.Form.NFD)
                    normalizeDetail=normalizeDetail.replace(" ", "")
                    normalizeDetail=normalizeDetail.replace("-", "")
                    normalizeDetail=normalizeDetail.replace("_", "").lowercase()
                    normalizeDetail = Normalizer.normalize(normalizeDetail, Normalizer.Form.NFD)
                    normalizeDetail = pattern.matcher(normalizeDetail).replaceAll("")
                    Pair(normalizeName,normalizeDetail)

                }

                Destination.LOGIN ->Pair(name?:"", detail?:"")
                // Only NFD-decomposes name and detail; accent marks are kept, and spaces and
                // hyphens stay.
                Destination.DIGITAL_PASS->{
                    val normalizeName =Pattern.compile("\\p{InCombiningDiacriticalMarks}+")
                    val name=Normalizer.normalize(name?:"", Normalizer.Form.NFD)


                    var normalizeDetail =Pattern.compile("\\p{InCombiningDiacriticalMarks}+")
                    val detail=Normalizer.normalize(detail?:"", Normalizer.Form.NFD)

                    Pair(name,detail)
                }

                else -> Pair(name ?: "", detail ?: "")
            }

            return EventContent (
                eventCategory =  when (category)
                {
                    // LOGIN maps to "onboard", the six listed destinations map to "in-app", and
                    // any other destination, including null, maps to an empty category.
                    Destination.LOGIN-> "onboard"
                    Destination.SEARCH,Destination.MORE_MENU, Destination.CTA, Destination.BANNER,Destination.SINGLE
                    ,Destination.DIGITAL_PASS
                ->
                        "in-app"
                    else -> ""
                },
                eventAction =action?:"",
                eventLabel =  eventCategory.first,
                searchTerm = eventCategory.second
            )


            }
        }
