package modules

/** A kit's Dagger module, named by its kit (26: the analytics kit). */
class IndexedModule(val kind: Int)
