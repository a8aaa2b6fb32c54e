/*
 * Path model holding an id, a version string and a nested Condition, serialized by PathSerializer.
 */
package app.proactive

import kotlinx.serialization.Serializable

@Serializable(with = PathSerializer::class)
internal data class Path(
    val pathId: String,
    val zrlVersion: String,
    val condition: Condition,
) {
    companion object
}
