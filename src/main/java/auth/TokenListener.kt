package auth

/**
 * The push service's side of the app that is told who the user is: the guest's uuid becomes the
 * customer id that pushes are addressed to. The application implements it (MakerApp).
 */
interface TokenListener {
    fun setCustomerId(customerId: String)
}
