package app.json3

import java.text.SimpleDateFormat
import java.util.Locale

object DateFormats {
    /** A new ISO-8601 formatter on each read, so callers may set its time zone. */
    val formatIso8601: SimpleDateFormat
        get() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
}
