/*
 * Converts one map with JsonMapper.toJsonObject and reads it back. A Date becomes a UTC ISO string
 * with milliseconds, a LocalDate becomes that day's UTC midnight without milliseconds, and nested
 * maps and lists become JSONObject and JSONArray.
 */
package app.json3

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class JsonMapperTest {

    @Test
    fun datesBecomeUtcIsoStringsAndNestedMapsObjects() {
        val json = JsonMapper.toJsonObject(
            mapOf(
                "sent" to Date(0),
                "day" to LocalDate.of(2024, 5, 1),
                "fan" to mapOf("name" to "Ana", "tags" to listOf("a", "b")),
            )
        )
        // Date(0) is the epoch, so its UTC form is midnight on 1970-01-01.
        assertEquals("1970-01-01T00:00:00.000Z", json.getString("sent"))
        assertEquals("2024-05-01T00:00:00Z", json.getString("day"))
        assertEquals("Ana", json.getJSONObject("fan").getString("name"))
        assertEquals("b", json.getJSONObject("fan").getJSONArray("tags").getString(1))
    }
}
