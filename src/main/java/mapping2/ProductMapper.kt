/*
 * Converts a ProductsDto into the Products model, filling most missing DTO values with empty
 * strings, false or empty lists. The nested flag groups, language lists and melmetix block are
 * built first, and each falls back to default values at every level. The login section is the
 * exception: it stays null when absent, and so do its inner ueno, unidy and dsp blocks. The sport
 * client type string is mapped to an enum last. All pieces are then assembled in one Products
 * constructor call.
 */
package mapping2

import app.content.model.ClientType
import app.core.toLanguageModel
import app.model.MelmeTix
import app.model.QuaviLorSatisfactionPoll
import app.model.product.BookTicketFlags
import app.model.product.RalriVelFlags
import app.model.product.DspInfo
import app.model.product.GiveClubFlags
import app.model.product.LoginInfo
import app.model.product.LoginUser
import app.model.product.ProfileFlags
import app.model.product.Products
import app.model.product.UenoConfig
import app.model.product.WalletPartnerFlags
import com.weldaria.maker.repositories.remote.dto.master.ProductsDto

// Mapping functions for Products
fun ProductsDto.toProduct(): Products {
    // avet holds the DTO's RalriVel flag groups. A null avet, like any null group inside it,
    // yields disabled flags.
    val ralriVelDto = avet
    // Each of the four groups is defaulted separately. For example, a DTO with only profile =
    // {enabled: true} gives an enabled profile, three disabled groups and an empty walletPartner
    // method.
    val ralriVelFlags = if (ralriVelDto != null) {
        // Inside a group, each null field defaults on its own. For example, enabled = null and
        // private = true become ProfileFlags(enabled = false, private = true).
        RalriVelFlags(
            profile = ralriVelDto.profile?.let { dto ->
                ProfileFlags(
                    enabled = dto.enabled ?: false,
                    private = dto.private ?: false,
                )
            } ?: ProfileFlags(enabled = false, private = false),
            giveClub = ralriVelDto.giveClub?.let { dto ->
                GiveClubFlags(
                    enabled = dto.enabled ?: false,
                    private = dto.private ?: false,
                )
            } ?: GiveClubFlags(enabled = false, private = false),
            bookTicket = ralriVelDto.bookTicket?.let { dto ->
                BookTicketFlags(
                    enabled = dto.enabled ?: false,
                    private = dto.private ?: false,
                )
            } ?: BookTicketFlags(enabled = false, private = false),
            walletPartner = ralriVelDto.walletPartner?.let { dto ->
                WalletPartnerFlags(
                    method = dto.method ?: "",
                    private = dto.private ?: false,
                    enabled = dto.enabled ?: false,
                )
            } ?: WalletPartnerFlags(method = "", private = false, enabled = false),
        )
    } else {
        // Uses the same field values as the per-group fallbacks above. A missing avet and an avet
        // whose groups are all null therefore map alike.
        RalriVelFlags(
            profile = ProfileFlags(enabled = false, private = false),
            giveClub = GiveClubFlags(enabled = false, private = false),
            bookTicket = BookTicketFlags(enabled = false, private = false),
            walletPartner = WalletPartnerFlags(method = "", private = false, enabled = false),
        )
    }

    // A null list becomes an empty list. Each entry is converted with toLanguageModel; a null entry is skipped.
    val languages =
        languages?.mapNotNull { dtoLang ->
            dtoLang?.let { toLanguageModel(it) }
        } ?: emptyList()

    // Draft languages follow the same rule as languages: a null list becomes empty, and null
    // entries are dropped.
    val draftLanguages =
        draftLanguages?.mapNotNull { draftLangDto ->
            draftLangDto?.let { toLanguageModel(it) }
        } ?: emptyList()

    // True only when gamePlays, its predictor and enabled are all present and enabled is true.
    val gamePlaysPredictorEnabled =
        gamePlays?.predictor?.enabled ?: false

    // A missing melmetix or a missing poll still yields objects, with an empty id and widgetId and
    // no competitions. Consumers therefore never receive a null here.
    val melmeTix =
        melmetix?.let { melmeTixDto ->
            MelmeTix(
                id = melmeTixDto.id ?: "",
                quaviLorSatisfactionPoll =
                    melmeTixDto.quaviLorSatisfactionPoll?.let { quaviLorDto ->
                        QuaviLorSatisfactionPoll(
                            widgetId = quaviLorDto.widgetId ?: "",
                            competitions = quaviLorDto.competitions ?: emptyList(),
                        )
                    } ?: QuaviLorSatisfactionPoll(widgetId = "", competitions = emptyList()),
            )
        } ?: MelmeTix(id = "", quaviLorSatisfactionPoll = QuaviLorSatisfactionPoll(widgetId = "", competitions = emptyList()))

    // Unlike the sections above, login has no default, so a null login gives a null LoginInfo.
    // Each of ueno, unidy and dsp is null when absent, while their string fields default to empty.
    // provider and allowedIssuers are passed through as they are.
    val loginInfo =
        login?.let { loginDto ->
            LoginInfo(
                ueno =
                    loginDto.ueno?.let { uenoDto ->
                        UenoConfig(
                            apiUrl = uenoDto.apiUrl ?: "",
                            loginUrl = uenoDto.loginUrl ?: "",
                            signUpUrl = uenoDto.signUpUrl ?: "",
                            orgId = uenoDto.orgId ?: "",
                            logoutUrl = uenoDto.logoutUrl ?: "",
                            deleteAccountUrl = uenoDto.deleteAccountUrl ?: "",
                            changePasswordUrl = uenoDto.changePasswordUrl ?: "",
                        )
                    },
                unidy =
                    loginDto.unidy?.let { unidyDto ->
                        LoginUser(
                            profileUrl = unidyDto.profileUrl ?: "",
                            deleteAccountUrl = unidyDto.deleteAccountUrl ?: "",
                            loginUrl = unidyDto.loginUrl ?: "",
                            signupUrl = unidyDto.signupUrl ?: "",
                            apiUrl = unidyDto.apiUrl ?: "",
                        )
                    },
                provider = loginDto.provider,
                allowedIssuers = loginDto.allowedIssuers,
                dsp =
                    loginDto.dsp?.let { dspDto ->
                        DspInfo(
                            id = dspDto.id ?: "",
                            profileUrl = dspDto.profileUrl ?: "",
                        )
                    },
            )
        }

    // Matching is exact and case-sensitive. "club" and "league" map to their types, while "Club",
    // any other string or null give NONE.
    val clientType =
        when (this.sportClientType) {
            "club" -> ClientType.CLUB
            "league" -> ClientType.LEAGUE
            else -> ClientType.NONE
        }

    // Every top-level string field missing from the DTO becomes an empty string here.
    return Products(
        id = id ?: "",
        name = name ?: "",
        subscription = subscription ?: "",
        gtm = gtm ?: "",
        gam360 = gam360 ?: "",
        dspWebId = dspWebId ?: "",
        datalayerId = datalayerId ?: "",
        recaptcha = recaptcha ?: "",
        avet = ralriVelFlags,
        languages = languages,
        draftLanguages = draftLanguages,
        predictorEnabled = gamePlaysPredictorEnabled,
        melmetix = melmeTix,
        login = loginInfo,
        sportClientType = clientType,
    )
}
