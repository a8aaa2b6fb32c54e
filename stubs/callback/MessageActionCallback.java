// Stand-in for the messaging SDK's action-button callback (not served): a Kotlin
// (url, size, actionId, source) -> Unit lambda under its shrunk name.
package callback;

import kotlin.jvm.functions.Function4;

public interface MessageActionCallback extends Function4 {
}
