// A helper of this project that its files name in play-services' common.internal package (not in
// play-services-basement): the login URLs the server sends, as the app's model.
package com.google.android.gms.common.internal

import app.profile.LoginUrlModel
import com.weldaria.maker.repositories.remote.dto.profile.LoginUrlDto

fun LoginUrlDto.m(): LoginUrlModel = LoginUrlModel(url = url.orEmpty(), signUpUrl = signUpUrl.orEmpty())
