/*
 * Runnable that passes its stored messaging-service object and retry state to one static method of
 * that object's class. Both kind branches make the same call, so kind does not change what run
 * does.
 */
package app.storage;

public final class UploadTask implements Runnable {
    public final int kind;
    public final com.google.firebase.messaging.s_2 messagingService;
    public final network.RetryState tokenStore;

    public UploadTask(com.google.firebase.messaging.s_2 messagingService, network.RetryState tokenStore, int kind) {
        this.kind = kind;
        this.messagingService = messagingService;
        this.tokenStore = tokenStore;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                com.google.firebase.messaging.s_2.a(messagingService, tokenStore);
                return;
            default:
                com.google.firebase.messaging.s_2.a(messagingService, tokenStore);
                return;
        }
    }

}
