package app.events;

public final class SharedEvents
{

    public static final SharedEvents INSTANCE = new SharedEvents();
    /**
     * Created once when the class loads and shared by every user.
     */
    public static final kotlinx.coroutines.flow.n2_2 eventFlow;

    static
    {

        eventFlow = kotlinx.coroutines.flow.j_2.b( 1, 0, null, 6 );
    }
}
