// Stand-in for Firebase components' shrunk OptionalProvider (DispatchRunnable kind 0): the
// provider set once and the handler waiting for it.
package app.dispatch;

import providers.ValueProvider;

public class ProviderHolder {
    public static final ValueProvider EMPTY_PROVIDER = () -> null;

    public ValueProvider delegate = EMPTY_PROVIDER;
    public Handler pendingHandler;

    public interface Handler {
        void handle(ValueProvider provider);
    }
}
