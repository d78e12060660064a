package variant

/** The store module's card designs; [key] is the module's configured variant. */
enum class ShopVariant(val key: String) {
    A("football-app-store-card-a"),
    B("football-app-store-card-b"),
    C("football-app-store-card-c"),
    D("football-app-store-card-d"),
    E("football-app-store-card-e")
}
