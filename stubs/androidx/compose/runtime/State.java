// Stand-in for Jetpack Compose's State (renderer library, not served under these names).
package androidx.compose.runtime;

public interface State<T> {
    T getValue();
}
