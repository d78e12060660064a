// A helper of this project that its files name in ktor's package (io.ktor.utils.io is served by
// ktor-io; this name is not): a readable byte source that copies itself into a channel.
package io.ktor.utils.io

class m_2(val source: ByteReadChannel) {
    /** Copies every byte of the source into [dst] and returns how many were copied. */
    suspend fun copyTo(dst: ByteWriteChannel): Long = source.copyTo(dst)
}
