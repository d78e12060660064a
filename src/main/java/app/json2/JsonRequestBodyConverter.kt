package app.json2

import gson.Gson
import gson.TypeAdapter
import jsonstream.JsonWriter
import java.io.OutputStreamWriter
import java.nio.charset.Charset
import okhttp.ByteStringRequestBody
import okhttp.MediaType
import okhttp.RequestBody
import okio.Buffer
import okio.BufferOutputStream
import okio.ByteString
import retrofit.Converter

class JsonRequestBodyConverter<T>(
    @JvmField val gson: Gson, @JvmField val adapter: TypeAdapter<T?>
) : Converter<T?, RequestBody?> {

    companion object {
        @JvmField
        val MEDIA_TYPE: MediaType = MediaType.Companion.get("application/json; charset=UTF-8")

        @JvmField
        val UTF_8: Charset = Charset.forName("UTF-8")
    }

    override fun convert(value: T?): RequestBody {
        val buffer = Buffer()
        val writer = OutputStreamWriter(BufferOutputStream(buffer), UTF_8)
        val jsonWriter: JsonWriter = gson.newJsonWriter(writer)
        adapter.write(jsonWriter, value)
        // Closing flushes the OutputStreamWriter into the buffer, so it must come before the
        // buffer is read or the last characters can be lost.
        jsonWriter.close()
        // Reads every byte written, leaving the buffer empty.
        val content: ByteString = buffer.readByteString(buffer.size)
        return ByteStringRequestBody(MEDIA_TYPE, content)
    }
}
