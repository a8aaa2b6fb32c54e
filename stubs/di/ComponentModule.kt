// Stand-ins: a Dagger module's provider and the component it provides (TaggedWrapper, names only).
package di

class ProvidedComponent

class ComponentModule(val componentProvider: javax.inject.Provider<*>)
