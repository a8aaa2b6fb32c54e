/*
 * Single-method callback interface receiving one untyped value.
 */
package app.storage;

public interface ValueCallback {
    void accept(Object value);
}
