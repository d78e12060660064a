// The name mappers.DtoMappers gives to the script interpreter's scope (see ScriptContext).
package com.google.android.gms.internal.measurement

typealias x5_2 = ScriptContext
