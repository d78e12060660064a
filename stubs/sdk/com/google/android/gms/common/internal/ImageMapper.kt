// A name this project's files give, in play-services' common.internal package, to its image DTO
// mapping (see s_2.l).
package com.google.android.gms.common.internal

typealias ImageMapper = ImageDtoMapper
