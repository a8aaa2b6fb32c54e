// Stands in for the shrunk field of Dagger's InstanceFactory that the analytics kit's factories read:
// `b` is the instance the factory holds.
package zendesk.analyticskit.android.internal.di

internal val dagger.internal.Factory<*>.b: Any? get() = get()
