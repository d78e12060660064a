package app.mappers2

import converters.JsonParser
import converters.StringParser
import org.json.JSONArray
import org.slf4j.spi.MDCAdapter

/**
 * Convierte texto en un [JSONArray] y valores booleanos en "1" / "0".
 */
class JsonConverter : JsonParser, StringParser {

    override fun toJsonArray(value: String): Any {
        return JSONArray(value)
    }

    override fun booleanToString(b: Any?): String {
        // Throws ClassCastException when b is null or not a Boolean; true gives "1", false "0".
        return if (b as Boolean) "1" else "0"
    }
}
