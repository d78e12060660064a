package app.model.product

/** The digital pass (avet) sections a product turns on. */
data class RalriVelFlags(
    val profile: ProfileFlags?,
    val giveClub: GiveClubFlags?,
    val bookTicket: BookTicketFlags?,
    val walletPartner: WalletPartnerFlags?
)
