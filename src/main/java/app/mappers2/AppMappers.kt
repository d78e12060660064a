/*
 * Converts remote DTOs (consents, head-to-head stats, next events) into domain and UI models,
 * turning null fields into empty or zero defaults, and adds ASCII-only case helpers, a lookup from
 * a Context to its Activity, and a proxy builder for annotation instances. The functions keep no
 * shared state and do not depend on call order. The consents mapping reuses the single-consent
 * mapping for each list item, and the head-to-head mapping hands each last game to MatchMappers.
 */
package app.mappers2

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.net.Uri
import app.domain.player.H2hMatch
import com.google.android.gms.common.api.l_2
import com.weldaria.maker.repositories.remote.dto.players.h2h.H2hMatchDto
import com.weldaria.maker.repositories.remote.dto.profile.consents.ConsentsDto
import com.weldaria.maker.repositories.remote.dto.profile.consents.ConsentsInfoDto
import consents.ConsentItem
import consents.ConsentsResponse
import events.NextEvent
import matches.MatchMappers
import media.MediaCategory
import java.lang.reflect.Proxy
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Mappers entre DTOs remotos y modelos de Dominio/UI, junto con utilidades de texto ASCII.
 */
object AppMappers {

    /**
     * Crea una instancia proxy de [annotationClass] a partir de los valores de [receiver].
     */
    @JvmStatic
    fun createAnnotationInstance(
        methods: List<*>,
        receiver: Map<*, *>,
        annotationClass: Class<*>
    ): Any {
        // Wrapping both values in lazy means each one is computed only on first access and then
        // reused by the proxy.
        val lazyHashCode = lazy(tw.AnnotationHashCode(receiver))
        val lazyText = lazy(tw.AnnotationToString(annotationClass, receiver))
        // The proxy implements only annotationClass and is defined in that class's own loader.
        return Proxy.newProxyInstance(
            annotationClass.classLoader,
            arrayOf(annotationClass),
            tw.AnnotationInvocationHandler(
                annotationClass, receiver, lazyText, lazyHashCode, methods
            )
        )
    }

    /**
     * Returns early when both references are the same object or the lengths differ. Otherwise two
     * differing characters still match only if OR-ing 0x20 into both gives the same letter in
     * 'a'..'z'.
     */
    @JvmStatic
    fun equalsIgnoreCaseAscii(str1: String, str2: String): Boolean {
        val n = str1.length
        if (str1 === str2) {
            return true
        }
        if (n != str2.length) {
            return false
        }
        for (i in 0 until n) {
            val c1 = str1[i]
            val c2 = str2[i]
            if (c1 != c2) {
                // For example, 'A' (0x41) and 'a' (0x61) both become 0x61 and match. '@' (0x40)
                // and '`' (0x60) also become equal, but the range check on the next test rejects
                // them.
                val c3 = (c1.code or 0x20).toChar()
                val c4 = (c2.code or 0x20).toChar()
                if (c3 != c4 || c3 !in 'a'..'z') {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Follows the baseContext chain through wrappers until it reaches an Activity. It returns null
     * once it hits a context that is not a ContextWrapper.
     */
    @JvmStatic
    fun Context.findActivity(): Activity? {
        var current: Context = this
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }

    /**
     * A non-empty primary takes precedence, then secondary. Only when both are empty is date
     * parsed as yyyy-MM-dd; a day of 07 yields "7", with no leading zero, and an empty date yields
     * "".
     */
    @JvmStatic
    fun NextEvent.toDayOfMonth(): String {
        if (primary.isNotEmpty()) return l_2.l(primary)

        if (secondary.isNotEmpty()) return l_2.l(secondary)

        if (date.isEmpty()) return ""

        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val parsedDate = sdf.parse(date)
        val calendar = Calendar.getInstance()
        calendar.time = parsedDate
        return calendar.get(Calendar.DAY_OF_MONTH).toString()
    }

    /**
     * Uses the same precedence as toDayOfMonth. From the parsed date it takes the full month name
     * in the default locale, keeps the first three characters and uppercases them, so an English
     * "March" becomes "MAR". A null parse result gives "".
     */
    @JvmStatic
    fun NextEvent.toMonthAbbreviation(): String {
        if (primary.isNotEmpty()) return l_2.q(primary)

        if (secondary.isNotEmpty()) return l_2.q(secondary)

        if (date.isEmpty()) return ""

        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val parsedDate = sdf.parse(date)

        val calendar = Calendar.getInstance()
        if (parsedDate != null) calendar.time = parsedDate

        val monthFull = parsedDate?.let { SimpleDateFormat("MMMM", Locale.getDefault()).format(it) }
        val monthShort = monthFull?.take(3) ?: ""

        return monthShort.uppercase()
    }

    /**
     * True only for a content scheme whose authority is exactly "media". A null Uri gives false.
     */
    @JvmStatic
    fun Uri?.isMediaStoreUri(): Boolean =
        this != null && this.scheme == "content" && this.authority == "media"

    /**
     * Null and any unrecognised value fall back to NEWS.
     */
    @JvmStatic
    fun String?.toMediaCategory(): MediaCategory {
        return when (this) {
            "news" -> MediaCategory.NEWS
            "video" -> MediaCategory.VIDEO
            "gallery" -> MediaCategory.GALLERY
            "custom" -> MediaCategory.CUSTOM
            else -> MediaCategory.NEWS
        }
    }

    /**
     * A null mandatory flag counts as not mandatory. Mandatory consents get " * " appended to
     * their description.
     */
    @JvmStatic
    fun ConsentsDto.toConsent(): ConsentItem {
        return ConsentItem(
            id = id ?: "",
            title = name ?: "",
            description = area + if (mandatory == true) " * " else "",
            scope = scope ?: "",
            isMandatory = mandatory == true,
            userType = userType ?: emptyList(),
            false
        )
    }

    /**
     * Null lists become empty, and item order is preserved.
     */
    @JvmStatic
    fun ConsentsInfoDto.toConsentsInfo(): ConsentsResponse {
        val consentsList = consents?.map { it.toConsent() } ?: emptyList()
        val noConsentsList = noConsents?.map { it.toConsent() } ?: emptyList()
        return ConsentsResponse(consentsList, noConsentsList)
    }

    @JvmStatic
    fun H2hMatchDto.toH2hStats(): H2hMatch {
        return H2hMatch(
            playedGames = playedGames ?: 0,
            homeGamesWon = homeGamesWon ?: emptyList(),
            awayGamesWon = awayGamesWon ?: emptyList(),
            wonGames = wonGames ?: emptyList(),
            lostGames = lostGames ?: emptyList(),
            drawnGames = drawnGames ?: emptyList(),
            lastGames = this.lastGames?.map { MatchMappers.toMatch(it, null) } ?: emptyList()
        )
    }

    /**
     * Pasa a minúsculas solo los caracteres ASCII 'A'..'Z'; devuelve la misma cadena si no hay ninguno.
     */
    @JvmStatic
    fun toLowerCaseAscii(string: String): String {
        // Scans without allocating until the first uppercase letter. From that index it copies the
        // string to an array and flips bit 0x20 on each 'A'..'Z', so "abC" becomes "abc" because
        // 'C' 0x43 turns into 0x63. Non-ASCII letters are left unchanged.
        val length = string.length
        var i = 0
        while (i < length) {
            val c = string[i]
            if (c in 'A'..'Z') {
                val chars = string.toCharArray()
                while (i < length) {
                    val ch = chars[i]
                    if (ch in 'A'..'Z') {
                        chars[i] = (ch.code xor 0x20).toChar()
                    }
                    i++
                }
                return String(chars)
            }
            i++
        }
        return string
    }

    /**
     * Pasa a mayúsculas solo los caracteres ASCII 'a'..'z'; devuelve la misma cadena si no hay ninguno.
     */
    @JvmStatic
    fun toUpperCaseAscii(string: String): String {
        // Mirrors toLowerCaseAscii: XOR with 0x20 maps 'a' (0x61) to 'A' (0x41). The array is
        // copied only once a lowercase ASCII letter is found.
        val length = string.length
        var i = 0
        while (i < length) {
            val c = string[i]
            if (c in 'a'..'z') {
                val chars = string.toCharArray()
                while (i < length) {
                    val ch = chars[i]
                    if (ch in 'a'..'z') {
                        chars[i] = (ch.code xor 0x20).toChar()
                    }
                    i++
                }
                return String(chars)
            }
            i++
        }
        return string
    }

}
