// Stands in for the stories SDK's JSON converter (the SDK is not served here), over Moshi.
package json

import com.squareup.moshi.Moshi

class JsonConverter {
    /** [json] read as a [type]; null for null or empty text. */
    fun <T> parse(json: String?, type: Class<T>): T? =
        json?.takeIf { it.isNotEmpty() }?.let { Moshi.Builder().build().adapter(type).fromJson(it) }
}
