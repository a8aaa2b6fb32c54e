/*
 * Holds the FormResponseState taken from a wrapper's value; the cast fails if the wrapper holds
 * some other type.
 */
package app.form

public class FormResponseHolder(bldr: app.wrappers.TaggedWrapper) {

    public val state: FormResponseState = bldr.value as FormResponseState
}
