package consents

/** One consent the user can give or refuse; [userType] lists the kinds of user it is asked of (empty: all). */
data class ConsentItem(
    val id: String,
    val title: String,
    val description: String,
    val scope: String,
    val isMandatory: Boolean,
    val userType: List<Int>,
    val accepted: Boolean
)
