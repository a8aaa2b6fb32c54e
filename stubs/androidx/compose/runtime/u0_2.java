// Stand-in for Jetpack Compose's MutableState, under the shrunk name the decompiled code uses.
package androidx.compose.runtime;

public interface u0_2<T> extends State<T> {
    @Override
    T getValue();

    void setValue(T value);
}
