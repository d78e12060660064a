/*
 * A two-case choice between a player coming on and one going off.
 */
package app.ui.substitution

sealed class SubstitutionType {
    data object Inbound : SubstitutionType()
    data object Outbound : SubstitutionType()
}
