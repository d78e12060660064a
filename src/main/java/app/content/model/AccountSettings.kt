package app.content.model

/** The signed-in fan's profile, as the profile services return it and the edit screen changes it. */
data class AccountSettings(
    val id: String,
    val email: String,
    val gender: String,
    val name: String,
    val surname: String,
    val lastname: String,
    val birthdate: String,
    val phone: String,
    val address: String,
    val zipcode: String,
    val city: String,
    val province: String,
    val provinceCode: String,
    val country: String,
    val birthDate: String,
    val avatar: String,
    val dataProtect: Boolean,
    val interests: List<String>,
    val source: String,
    val picture: String?,
    val language: String
)
