package app.events

import com.aldabex.mobile.fortersdk.O4
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes values downstream only while the session holds a value.
 */
class FilterCollector(private val downstream: FlowCollector<O4>, 
private val FilterProperty: TtsSession
 ): FlowCollector<O4> {
    
override suspend fun emit(value: O4) {
// Values that arrive while the session's tts is null are dropped, not held back for later.
if ( FilterProperty.tts != null )  {
    downstream.emit(value) } // end of 'if' clause
    } // end of override suspend fun emit definition

} // end of FilterCollector class definition
