// A name this project's files give, in ktor's package, to the served ktor-io ByteReadChannel.
package io.ktor.utils.io

typealias d_2 = ByteReadChannel
