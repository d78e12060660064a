// The name mappers.DtoMappers gives to the script interpreter's value (see ScriptValue).
package com.google.android.gms.internal.measurement

typealias q_2 = ScriptValue
