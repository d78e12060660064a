/*
 * Log text supplier for a missing PubNub key in the SDK configuration.
 */
package com.melmetix.engagementsdk.reaction

internal object PubnubKeyNullLogMessage1 : Function0<String> {
    override fun invoke() = "SDk config pubnubKey is null"
}
