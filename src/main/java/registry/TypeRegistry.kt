package registry

/** A table of classes and what each is bound to (newSingleEntryMap makes a one-entry table). */
interface TypeRegistry {
    /** What a class is bound to. */
    interface Binding
}
