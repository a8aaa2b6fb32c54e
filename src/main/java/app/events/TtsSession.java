/*
 * Holds a TextToSpeech slot and a state flow built from Q4 at construction. On start, that flow is
 * chained through two i0_2 stages around a StagedFlow before being collected into c5_2.
 */
package app.events;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import com.aldabex.mobile.fortersdk.Q4;
import com.aldabex.mobile.fortersdk.c5_2;

public final class TtsSession implements Startable
{

    public TextToSpeech tts = null;
    public final Context context;
    public final kotlinx.coroutines.flow.b_2 stateFlow;

    public TtsSession( final Context context )
    {
        this.context = context;
        stateFlow = kotlinx.coroutines.flow.j_2.i( new Q4( this, null ) );
    }

    @Override
    public final void start()
    {
        // chain the transformations of the tts state flow and launch the collection
        final androidx.compose.material3.internal.i0_2 firstStage =
            new androidx.compose.material3.internal.i0_2( stateFlow, this, 4 );
        final StagedFlow stagedFlow = new StagedFlow( firstStage, 2 );
        final androidx.compose.material3.internal.i0_2 secondStage =
            new androidx.compose.material3.internal.i0_2( stagedFlow, this, 5 );
        final c5_2 collector = new c5_2( null );
        // Each call to start builds a new chain and launches another collection in
        // CoroutineScopes.defaultScope.
        kotlinx.coroutines.flow.j_2.s( new kotlinx.coroutines.flow.l0_2( secondStage, collector, 1 ),
                                       CoroutineScopes.defaultScope );
    }
}
