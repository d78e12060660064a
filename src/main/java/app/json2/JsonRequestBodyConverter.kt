/*
 * Serializes a value to JSON with the given Gson adapter and wraps the bytes as an OkHttp request
 * body typed application/json in UTF-8. The JSON is written through Gson's writer into an
 * in-memory okio Buffer, and the buffer's bytes then become the body.
 */
package app.json2

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonWriter
import java.io.OutputStreamWriter
import java.nio.charset.Charset
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import okio.ByteString
import retrofit2.Converter

class JsonRequestBodyConverter<T>(
    @JvmField val gson: Gson, @JvmField val adapter: TypeAdapter<T?>
) : Converter<T?, RequestBody?> {

    companion object {
        @JvmField
        val MEDIA_TYPE: MediaType = "application/json; charset=UTF-8".toMediaType()

        @JvmField
        val UTF_8: Charset = Charset.forName("UTF-8")
    }

    override fun convert(value: T?): RequestBody {
        // The buffer holds the whole body in memory, so the body can be created from it once
        // writing is done.
        val buffer = Buffer()
        val writer = OutputStreamWriter(buffer.outputStream(), UTF_8)
        val jsonWriter: JsonWriter = gson.newJsonWriter(writer)
        adapter.write(jsonWriter, value)
        // Closing flushes the stream writer's buffered characters into the Buffer. Reading before
        // this step could leave out the end of the JSON.
        jsonWriter.close()
        // Reading exactly buffer.size bytes drains everything written so far into one immutable
        // ByteString.
        val content: ByteString = buffer.readByteString(buffer.size)
        return content.toRequestBody(MEDIA_TYPE)
    }
}
