// The name mappers.DtoMappers gives to the script interpreter's callable value (see ScriptFunction).
package com.google.android.gms.internal.measurement

typealias r_2 = ScriptFunction
