package app.blaze.maker

/** Whether a stories module searches its stories, as its module config's key says. */
enum class SearchViewModel(val id: String) {
    Default("default"),
    Active("active")
}
