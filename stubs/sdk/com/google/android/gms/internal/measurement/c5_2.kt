// The name mappers.DtoMappers gives to the script interpreter's argument checks (see ArgumentChecks).
package com.google.android.gms.internal.measurement

typealias c5_2 = ArgumentChecks
