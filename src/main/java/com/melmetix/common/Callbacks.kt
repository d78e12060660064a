package com.melmetix.common

import com.melmetix.engagementsdk.publicapis.MelmeTixCallback

/** A callback that first passes a result through [transform]; errors go through unchanged. */
fun <T, R> ((R?, String?) -> Unit).map(transform: (T) -> R): (T?, String?) -> Unit =
    { result, error -> this(result?.let(transform), error) }

/** The lambda form of a [MelmeTixCallback]. */
fun <T> MelmeTixCallback<T>.toNewCallback(): (T?, String?) -> Unit =
    { result, error -> onResponse(result, error) }
