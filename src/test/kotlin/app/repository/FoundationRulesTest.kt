/*
 * Unit checks, with no Android runtime, of ErrorMapper, the date helpers in app.mapping3 and
 * toTheme. http builds a Retrofit HttpException from an error Response with an empty body, so only
 * the status code varies. The locale-dependent checks set the default locale and restore the saved
 * one in finally, because the JVM-wide default would otherwise leak into later tests.
 */
package app.repository

import app.mapping3.formatTemplate
import app.mapping3.getAgeFromBirthDate
import app.mapping3.toTheme
import app.mapping3.DateFormatStyle
import app.theme.ThemeMode
import com.squareup.moshi.JsonDataException
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response
import java.net.SocketTimeoutException
import java.util.Locale

/** The rules the foundations carry: error mapping, date formatting, theme selection. */
class FoundationRulesTest {

    /**
     * Retrofit gives such an exception the message "HTTP <code> Response.error()", which the
     * toMessage check below relies on.
     */
    private fun http(code: Int) = HttpException(Response.error<Any>(code, "".toResponseBody(null)))

    @Test
    fun errorsMapToTheirKindWithTheStatusCode() {
        // 403 maps to AuthError and 404 to ClientError, each keeping its code, while 503 falls to
        // UnknownError.
        val auth = ErrorMapper.toAppError(http(403))
        assertTrue(auth is AppError.AuthError && auth.code == 403)
        val client = ErrorMapper.toAppError(http(404))
        assertTrue(client is AppError.ClientError && client.code == 404)
        assertTrue(ErrorMapper.toAppError(http(503)) is AppError.UnknownError)
        // A socket timeout maps to TimeoutError and a Moshi JsonDataException to ParseError.
        assertTrue(ErrorMapper.toAppError(SocketTimeoutException("slow")) is AppError.TimeoutError)
        assertTrue(ErrorMapper.toAppError(JsonDataException("bad")) is AppError.ParseError)
        // The message is the kind, the code in parentheses, then the code again and the
        // exception's message.
        assertEquals("ClientError (404): 404 - HTTP 404 Response.error()", ErrorMapper.toMessage(client))
    }

    @Test
    fun datesFollowTheLanguagesPatternAndBadAgesAreBlank() {
        val saved = Locale.getDefault()
        try {
            Locale.setDefault(Locale("en"))
            // English writes the month's short name; es-ES writes the day without padding and the
            // month with it.
            assertEquals("Mar 5, 2024", "2024-03-05".formatTemplate(DateFormatStyle.FULL_DAY_MONTH_YEAR))
            Locale.setDefault(Locale("es", "ES"))
            assertEquals("5/03/2024", "2024-03-05".formatTemplate(DateFormatStyle.SLASHED_FULL_DATE))
        } finally {
            Locale.setDefault(saved)
        }
        assertEquals("", getAgeFromBirthDate(""))
        // Both an empty string and a day/month/year string give an empty age.
        assertEquals("", getAgeFromBirthDate("05/03/2000"))
    }

    @Test
    fun aCountrysLocaleTakesItsLanguagesPatternAndABadDateReadsInvalid() {
        val saved = Locale.getDefault()
        try {
            Locale.setDefault(Locale.US)
            assertEquals("Sunday, March 3, 2024", "2024-03-03".formatTemplate(DateFormatStyle.FULL_DATE))
            // An impossible date such as month 13, day 45 returns "Invalid format" rather than
            // throwing.
            assertEquals("Invalid format", "2024-13-45".formatTemplate(DateFormatStyle.FULL_DATE))
        } finally {
            Locale.setDefault(saved)
        }
    }

    @Test
    fun onlyTheDarkStyleNamesGiveTheDarkTheme() {
        assertEquals(ThemeMode.DARK, "secondaryDark".toTheme())
        // "Dark" on its own gives LIGHT, so only some names that contain "Dark" select the dark
        // theme.
        assertEquals(ThemeMode.LIGHT, "Dark".toTheme())
    }
}
