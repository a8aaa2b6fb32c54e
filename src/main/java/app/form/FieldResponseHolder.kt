/*
 * Exposes the FieldResponseState carried in a TaggedWrapper; construction fails if the wrapped
 * value is any other type.
 */
package app.form

import app.wrappers.TaggedWrapper

class FieldResponseHolder(
    builder: TaggedWrapper,
) {
    val state: FieldResponseState = builder.value as FieldResponseState
}
