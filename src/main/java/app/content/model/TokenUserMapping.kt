package app.content.model

import com.google.android.gms.common.api.l_2
import com.weldaria.maker.repositories.remote.dto.profile.fanme.TokenUserDto

/** The account a token response signs in: the id token names it, the access token opens its session. */
@Suppress("FunctionName")
fun l_2.A(dto: TokenUserDto): AccountDetails =
    AccountDetails(id = dto.idToken.orEmpty(), accessToken = dto.accessToken.orEmpty())
