package com.melmetix.engagementsdk.publicapis

/** Receives the SDK's failures as text. */
abstract class ErrorDelegate {
    abstract fun onError(error: String)
}
