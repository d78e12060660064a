// A helper of this project that its files name in play-services' common.internal package (not in
// play-services-basement): an image DTO as the app's image model (see s_2.l).
package com.google.android.gms.common.internal

import app.content.model.Image
import com.weldaria.maker.repositories.remote.dto.ImageDto

fun ImageDto.l(): Image = s_2.l(this)
