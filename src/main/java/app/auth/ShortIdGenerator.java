/*
 * Builds a 22-character URL-safe identifier from a random UUID. It keeps all 128 bits of the UUID
 * and forces the first character into a fixed range.
 */
package app.auth;

import android.util.Base64;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

/**
 * Creates URL-safe base 64 encoded unique identifiers.
 */
public final class ShortIdGenerator {

    public static final byte VERSION_BITS = Byte.parseByte("01110000", 2);
    public static final byte LOW_NIBBLE_MASK = Byte.parseByte("00001111", 2);

    @NonNull
    public static String newId() {
        UUID uuid = UUID.randomUUID();
        ByteBuffer byteBuffer = ByteBuffer.wrap(new byte[17]);
        byteBuffer.putLong(uuid.getMostSignificantBits());
        byteBuffer.putLong(uuid.getLeastSignificantBits());

        byte[] bytes = byteBuffer.array();
        // Byte 0's original high nibble is copied to byte 16. The top 4 bits of byte 16 survive
        // the cut to 22 characters, because 22 × 6 = 132 bits.
        bytes[16] = bytes[0];
        // Sets byte 0's high nibble to 0111, so the first character is always c, d, e or f.
        bytes[0] = (byte) (VERSION_BITS | (bytes[0] & LOW_NIBBLE_MASK));

        // Only the first 22 characters of the URL-safe, unpadded Base64 encoding are kept.
        byte[] urlBuffer = Base64.encode(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        String result = new String(urlBuffer, Charset.defaultCharset());
        return result.substring(0, 22);
    }
}
