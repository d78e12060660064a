package app.content

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/** True when the value is present; the compiler then treats it as non-null. */
@OptIn(ExperimentalContracts::class)
fun Any?.isNotNull(): Boolean {
    contract { returns(true) implies (this@isNotNull != null) }
    return this != null
}
