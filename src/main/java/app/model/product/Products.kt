/*
 * Immutable holder for one product's string identifiers, language and draft language lists, flags,
 * and login and client settings. As a data class it gets structural equality, copy and componentN
 * functions over all fifteen constructor properties.
 */
package app.model.product

import app.content.model.ClientType
import app.content.model.Language
import app.model.MelmeTix
import app.model.product.RalriVelFlags
import app.model.product.LoginInfo

data class Products(
    val id: String,
    val name: String,
    val subscription: String,
    val gtm: String,
    val gam360: String,
    val dspWebId: String,
    val datalayerId: String,
    val recaptcha: String,
    val avet: RalriVelFlags,
    val languages: List<Language>,
    val draftLanguages: List<Language>,
    val predictorEnabled: Boolean,
    val melmetix: MelmeTix,
    val login: LoginInfo?,
    val sportClientType: ClientType

)
