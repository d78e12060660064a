package news.detail

/** The parts of an event the news screens forward: its category, label and action. */
object ElvisEvent {
    enum class Category { ACTION }
    enum class Label { PAYWALL_SHOWN }
    enum class Action { PAYWALL_SHOWN }
}
