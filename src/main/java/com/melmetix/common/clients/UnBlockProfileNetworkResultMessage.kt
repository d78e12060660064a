/*
 * Log-message supplier that names the MelmeTixEmptyResponse class and the network result; the text
 * is built only when invoked.
 */
package com.melmetix.common.clients

import com.melmetix.engagementsdk.publicapis.MelmeTixEmptyResponse
import com.melmetix.network.NetworkResult

class UnBlockProfileNetworkResultMessage(private val networkResult: NetworkResult) : () -> Any {

    override fun invoke() =
        "Type: ${MelmeTixEmptyResponse::class} , network Result: $networkResult "

}
