package app.json3

import org.json.JSONArray
import org.json.JSONObject
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.TimeZone

/**
 * Provides mappings between Kotlin maps and JSON.
 */
object JsonMapper {

    /**
     * Converts a map into [JSONObject]. Nested maps are also converted to JSON objects, collections
     * and arrays to JSON arrays, and date and time values to ISO-8601 strings.
     */
    fun toJsonObject(payload: Map<*, *>): JSONObject {
        val json = JSONObject()
        for ((key1, value1) in payload) {
            // Keys must be Strings; a null key or any other key type fails this cast.
            val key = key1 as String
            var value: Any? = value1
            // Only direct values are converted. Dates inside collections or arrays reach JSONArray
            // unchanged. Local date-times and dates are read as UTC.
            if (value is Map<*, *>) value = toJsonObject((value))
            else if (value is Collection<*>) value = JSONArray((value))
            else if (value is Array<*>) value = JSONArray((value))
            else if (value is Date) value =
                DateFormats.formatIso8601.also { it.timeZone = TimeZone.getTimeZone("UTC") }
                    .format(value)
            else if (value is ZonedDateTime) value = value.format(DateTimeFormatter.ISO_INSTANT)
            else if (value is LocalDateTime) value = value.atOffset(ZoneOffset.UTC).format(DateTimeFormatter.ISO_INSTANT)
            else if (value is LocalDate) value =
                value.atStartOfDay(ZoneOffset.UTC).format(DateTimeFormatter.ISO_INSTANT)
            else if (value is LocalTime) value = value.toString()
            else if (value is Instant) value = value.toString()

            // In org.json, putting a null value removes the key rather than storing null.
            json.put(key, value)
        }

        return json
    }
}
