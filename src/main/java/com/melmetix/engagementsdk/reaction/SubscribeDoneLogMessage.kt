/*
 * A lambda that returns the log text for a completed subscribe callback.
 */
package com.melmetix.engagementsdk.reaction

internal val SubscribeDoneLogMessage: () -> Any = { "Callback with subscribe done" }
