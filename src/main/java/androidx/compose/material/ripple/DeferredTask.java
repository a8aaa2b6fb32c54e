/*
 * Wraps one deferred action as a Runnable. The kind fixed at construction picks a branch of run,
 * and that branch casts the single target to the type it expects, so a target of the wrong type
 * fails with ClassCastException. Most branches forward to one method of the target. Others load an
 * emoji font and report the result, write marked keys or user ids to a metadata store, count down
 * pending codec work, drain released references and send their identifiers over a message channel,
 * trim a cache directory, or join queued strings into a preference. Any kind without its own case
 * fades an ImageView in.
 */
package androidx.compose.material.ripple;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.HandlerThread;
import android.os.Trace;
import android.support.v4.media.session.f_2;
import android.util.Log;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.util.Consumer;
import androidx.media3.container.y;
import androidx.media3.exoplayer.g0_2;
import androidx.media3.exoplayer.o0_2;
import androidx.window.layout.WindowLayoutInfo;

import analytics.AnalyticsCollector;
import analytics.EventTask;
import audio.AudioUtils;
import callbacks.TaskHost;
import channel.Codec;
import channel.MessageChannel;
import channel.Messenger;
import codec.CodecCallback;
import app.core.holder.InstanceManager;
import common.InstanceManagerApi;
import app.core.holder.MultiTypeHolder;
import common.RemovalCallback;
import common.TrackedReference;
import emoji.FontMetadataLoader;
import fonts.FontInfo;
import handlers.BoundTask;
import handlers.ThreadHandler;
import keys.KeyValueStore;
import keys.MetadataStore;
import metadata.EmojiMetadataRepo;
import playback.PlaybackController;
import reader.EmojiMetadataReader;
import refresh.Refresher;
import session.SessionMetadata;
import shared.CommonUtils;
import support.DeferredWork;
import support.FileCache;
import support.FileFilters;
import support.ProbeTask;
import support.StateProbe;
import support.TimestampedFile;
import tracing.TraceUtils;
import typeface.TypefaceFactory;
import userdata.KeysMapHolder;

import com.adyen.checkout.components.api.LogoConnectionTask;
import com.adyen.checkout.components.base.BasePaymentComponent;
import com.appsflyer.AFLogger;
import com.facebook.LoggingBehavior;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.f0_2;

import java.io.File;
import java.nio.MappedByteBuffer;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;
import java.util.logging.Level;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * kind must match the target's type for the branch that run will take. No check is made here.
     */
    public DeferredTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Always selects kind 4, so run sends an event through the player's analytics collector.
     */
    public DeferredTask(o0_2 player, int i) {
        this.kind = 4;
        this.target = player;
    }

    // Loads the emoji font and hands the metadata, or the failure, to the callback.
    private final void loadEmojiFont() {
        FontMetadataLoader loader = (FontMetadataLoader) this.target;
        // With no callback registered there is nothing to report to, so the font is not loaded at
        // all.
        synchronized (loader.lock) {
            if (loader.callback == null) {
                return;
            }
        }
        try {
            FontInfo font = loader.retrieveFontInfo();
            int resultCode = font.resultCode;
            if (resultCode == 2) {
                synchronized (loader.lock) {
                }
            }
            // Any non-zero result code becomes a RuntimeException. Code 1, for example, gives the
            // message "fetchFonts result is not OK. (1)", which the catch below reports through
            // r0.
            if (resultCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }
            EmojiMetadataRepo repo;
            try {
                // Each trace section is ended in a finally block, so the sections stay balanced
                // when typeface creation or metadata reading throws.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                Context context = loader.context;
                FontInfo[] fonts = new FontInfo[]{font};
                Trace.beginSection(TraceUtils.sectionName("TypefaceCompat.createFromFontInfo"));
                Typeface typeface;
                try {
                    typeface = TypefaceFactory.impl.createFromFontInfo(context, fonts, 0);
                } finally {
                    Trace.endSection();
                }
                MappedByteBuffer buffer = CommonUtils.mapFontFile(loader.context, font.uri);
                // A missing mapped file or a missing typeface takes the failure path instead of
                // building a repository.
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    repo = new EmojiMetadataRepo(typeface, EmojiMetadataReader.read(buffer));
                } finally {
                    Trace.endSection();
                }
            } finally {
                Trace.endSection();
            }
            // The callback is read again under the lock. If it is now null, the repository is
            // dropped, but cleanUp still runs.
            synchronized (loader.lock) {
                f_2 callback = loader.callback;
                if (callback != null) {
                    callback.s0(repo);
                }
            }
            loader.cleanUp();
        } catch (Throwable throwable) {
            synchronized (loader.lock) {
                f_2 callback = loader.callback;
                if (callback != null) {
                    callback.r0(throwable);
                }
            }
            loader.cleanUp();
        }
    }

    /**
     * Writes the key map to the session's metadata store only when holder.keysReference is marked,
     * then clears the mark.
     */
    private final void persistCache() {
        KeysMapHolder holder = (KeysMapHolder) this.target;
        AtomicReference pendingTask = (AtomicReference) holder.pendingTask;
        Map unmodifiableMap = null;
        // pendingTask is cleared on every run, even when nothing turns out to be written.
        pendingTask.set(null);
        synchronized (holder) {
            if (((AtomicMarkableReference) holder.keysReference).isMarked()) {
                KeyValueStore store = (KeyValueStore) ((AtomicMarkableReference) holder.keysReference).getReference();
                synchronized (store) {
                    // The entries are copied under the store's own lock into an unmodifiable map.
                    // The write below, made after both locks are released, therefore sees a fixed
                    // snapshot.
                    unmodifiableMap = Collections.unmodifiableMap(new HashMap<>(store.entries));
                }
                AtomicMarkableReference atomicMarkableReference = (AtomicMarkableReference) holder.keysReference;
                // The mark is cleared while the same store is kept, so a second run with no new
                // marking writes nothing.
                atomicMarkableReference.set((KeyValueStore) atomicMarkableReference.getReference(), false);
            }
        }
        // unmodifiableMap stays null when the reference was unmarked.
        if (unmodifiableMap != null) {
            SessionMetadata session = (SessionMetadata) holder.owner;
            ((MetadataStore) session.store).writeKeys((String) session.sessionId, unmodifiableMap, holder.isInternal);
        }
    }

    @Override
    public final void run() {
        Object obj = this.target;
        // Each case casts target to its own type. Cases 0, 2, 10 to 13 and 23 pass it to a static
        // method rather than calling a method on it.
        switch (this.kind) {
            case 0:
                RippleHostView.a((RippleHostView) obj);
                return;
            case 1:
                ((Function0) obj).invoke();
                return;
            case 2:
                ActivityCompat.a((Activity) obj);
                return;
            case 3: {
                g0_2 player = (g0_2) obj;
                int generatedSessionId = AudioUtils.getAudioManager(player.f).generateAudioSessionId();
                // A generated id of -1 is stored as 0. Any other id, say 17, is kept as it is.
                Integer audioSessionId = generatedSessionId == -1 ? 0 : generatedSessionId;
                y listeners = player.H;
                listeners.f = audioSessionId;
                BoundTask task = new BoundTask(listeners, audioSessionId, 0);
                ThreadHandler threadHandler = (ThreadHandler) listeners.c;
                // The task is posted only while the handler's looper thread is alive. Otherwise
                // the new id is stored in listeners.f but nothing is posted.
                if (threadHandler.handler.getLooper().getThread().isAlive()) {
                    threadHandler.post(task);
                }
                return;
            }
            case 4: {
                AnalyticsCollector collector = ((o0_2) obj).w;
                // The event is stamped with the collector's current event time.
                collector.sendEvent(collector.createEventTime(), 1034, new EventTask(5));
                return;
            }
            case 5:
                ((TaskHost) obj).runPending();
                return;
            case 6: {
                Consumer callback = (Consumer) obj;
                // The consumer receives a layout info built from an empty list, so it sees no
                // display features.
                callback.accept(new WindowLayoutInfo((List) EmptyList.INSTANCE));
                return;
            }
            case 7: {
                CodecCallback codecCallback = (CodecCallback) obj;
                synchronized (codecCallback.lock) {
                    // After release the call is ignored. Otherwise pendingCount drops by one:
                    // going from 1 to 0 calls complete, while going from 0 to -1 records an
                    // IllegalStateException in failure instead. The inner lock is on the same
                    // monitor and is re-entrant.
                    if (!codecCallback.released) {
                        long remaining = codecCallback.pendingCount -= 1L;
                        if (remaining <= 0L) {
                            if (remaining < 0L) {
                                IllegalStateException failure = new IllegalStateException();
                                synchronized (codecCallback.lock) {
                                    codecCallback.failure = failure;
                                }
                            } else {
                                codecCallback.complete();
                            }
                        }
                    }
                }
                return;
            }
            case 8:
                loadEmojiFont();
                return;
            case 9: {
                InstanceManager instanceManager = (InstanceManager) obj;
                // A stopped manager does nothing and does not post releaseTask again.
                if (!instanceManager.stopped) {
                    while (true) {
                        // Drains every reference currently in the queue. poll returns null once
                        // the queue is empty.
                        TrackedReference reference = (TrackedReference) instanceManager.referenceQueue.poll();
                        if (reference == null) {
                            break;
                        }
                        Long identifier = (Long) ((Map) instanceManager.weakReferencesToIdentifiers).remove(reference);
                        // References with no recorded identifier are skipped. A known identifier
                        // is dropped from both instance maps and sent as a one-element list over
                        // the channel named below, with removalCallback holding the identifier.
                        if (identifier != null) {
                            instanceManager.strongInstances.remove(identifier);
                            instanceManager.weakInstances.remove(identifier);
                            long identifierValue = identifier;
                            TaskHost listener = instanceManager.finalizationListener;
                            RemovalCallback removalCallback = new RemovalCallback(identifierValue);
                            InstanceManagerApi api = (InstanceManagerApi) listener.api;
                            Codec codec = (Codec) InstanceManagerApi.codec.getValue();
                            Messenger messenger = api.messenger;
                            new MessageChannel(messenger,
                                    "dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference",
                                    codec, null)
                                    .send(CollectionsKt.listOf(identifier), new androidx.media3.exoplayer.r_2(removalCallback, 14));
                        }
                    }
                    // Once draining finishes, releaseTask is posted after releaseInterval.
                    instanceManager.handler.postDelayed(instanceManager.releaseTask, instanceManager.releaseInterval);
                    return;
                }
                return;
            }
            case 10:
                LogoConnectionTask.c((LogoConnectionTask) obj);
                return;
            case 11:
                BasePaymentComponent.a((BasePaymentComponent) obj);
                return;
            case 12:
                com.alibaba.sdk.android.httpdns.g.a_2.c((com.alibaba.sdk.android.httpdns.g.a_2) obj);
                return;
            case 13:
                AFLogger.b((Function1) obj);
                return;
            case 14:
                ((Refresher) obj).refresh(true);
                return;
            case 15:
                ((com.google.android.material.textfield.c_2) obj).t(true);
                return;
            case 16: {
                com.google.android.material.textfield.h delegate = (com.google.android.material.textfield.h) obj;
                // The popup's current showing state is passed to t and also saved in m.
                boolean popupShowing = delegate.h.isPopupShowing();
                delegate.t(popupShowing);
                delegate.m = popupShowing;
                return;
            }
            case 17:
                ((TextInputLayout) obj).d.requestLayout();
                return;
            case 18: {
                AutoCloseable closeable = (AutoCloseable) obj;
                try {
                    closeable.close();
                } catch (Exception e) {
                    // An InterruptedException re-sets the thread's interrupt flag, which throwing
                    // it had cleared. Every close failure is then logged at WARNING and swallowed.
                    if (e instanceof InterruptedException) {
                        Thread.currentThread().interrupt();
                    }
                    com.google.common.util.concurrent.w_2.a.a().log(Level.WARNING, "thrown by close()", e);
                }
                return;
            }
            case 19: {
                MultiTypeHolder multiTypeHolder = (MultiTypeHolder) obj;
                // Holding the queue's monitor keeps its contents fixed while they are joined and
                // committed, against any code that also locks the queue.
                synchronized ((ArrayDeque) multiTypeHolder.queue) {
                    SharedPreferences.Editor editorEdit = ((SharedPreferences) multiTypeHolder.preferences).edit();
                    String key = (String) multiTypeHolder.key;
                    StringBuilder sb = new StringBuilder();
                    // Every item is followed by the separator, so items a and b with separator ","
                    // give "a,b,".
                    for (String item : (ArrayDeque<String>) multiTypeHolder.queue) {
                        sb.append(item);
                        sb.append((String) multiTypeHolder.separator);
                    }
                    // commit writes synchronously while the queue's monitor is still held.
                    editorEdit.putString(key, sb.toString()).commit();
                }
                return;
            }
            case 20: {
                f0_2 bindRequest = (f0_2) obj;
                Log.w("FirebaseMessaging",
                        "Service took too long to process intent: " + bindRequest.a.getAction() + " finishing.");
                bindRequest.b.d(null);
                return;
            }
            case 21:
                ((HandlerThread) obj).quit();
                return;
            case 22:
                ((CarouselLayoutManager) obj).j1();
                return;
            case 23:
                DeferredWork.execute((DeferredWork) obj);
                return;
            case 24: {
                ProbeTask probeTask = (ProbeTask) obj;
                boolean result = StateProbe.check(probeTask.subject);
                probeTask.receiver.onResult(result);
                return;
            }
            case 25: {
                // Trims the cache directory to at most 1048576 bytes and 1024 files, oldest first.
                FileCache fileCache = (FileCache) obj;
                Condition condition = fileCache.trimCondition;
                ReentrantLock reentrantLock = fileCache.lock;
                reentrantLock.lock();
                try {
                    // trimPending is reset before trimming starts, under the same lock that later
                    // guards the signal.
                    fileCache.trimPending = false;
                } finally {
                    reentrantLock.unlock();
                }
                try {
                    com.google.android.material.internal.y.m(LoggingBehavior.CACHE, "g0", "trim started");
                    PriorityQueue priorityQueue = new PriorityQueue<>();
                    // listFiles returns null when the directory cannot be listed. The totals then
                    // stay 0 and nothing is deleted.
                    File[] fileArrListFiles = fileCache.directory.listFiles(FileFilters.cacheFiles);
                    long totalSize = 0L;
                    long fileCount;
                    if (fileArrListFiles != null) {
                        int length = fileArrListFiles.length;
                        fileCount = 0L;
                        for (int i = 0; i < length; i++) {
                            File file = fileArrListFiles[i];
                            TimestampedFile timestampedFile = new TimestampedFile(file);
                            priorityQueue.add(timestampedFile);
                            com.google.android.material.internal.y.m(LoggingBehavior.CACHE, "g0",
                                    "  trim considering time=" + timestampedFile.modified + " name=" + file.getName());
                            totalSize += file.length();
                            fileCount += 1L;
                        }
                    } else {
                        fileCount = 0L;
                    }
                    // Files are removed from the head of the queue until both limits hold. For
                    // example, three 500000-byte files total 1500000, so one is deleted and
                    // 1000000 remains. Each file's length is read before it is deleted.
                    while (totalSize > 1048576 || fileCount > 1024) {
                        File file2 = ((TimestampedFile) priorityQueue.remove()).file;
                        com.google.android.material.internal.y.m(LoggingBehavior.CACHE, "g0", "  trim removing " + file2.getName());
                        totalSize -= file2.length();
                        fileCount += -1L;
                        file2.delete();
                    }
                    return;
                } finally {
                    // This runs in finally, so waiters on trimCondition are signalled even when
                    // trimming throws.
                    reentrantLock.lock();
                    try {
                        condition.signalAll();
                    } finally {
                        reentrantLock.unlock();
                    }
                }
            }
            case 26: {
                SessionMetadata session = (SessionMetadata) obj;
                String userId = null;
                boolean zIsMarked;
                // The user id is read and its mark cleared under the reference's lock. The id is
                // written to the store after the lock is released, and only if it was marked.
                synchronized ((AtomicMarkableReference) session.userIdReference) {
                    AtomicMarkableReference atomicMarkableReference2 = (AtomicMarkableReference) session.userIdReference;
                    if (atomicMarkableReference2.isMarked()) {
                        userId = (String) atomicMarkableReference2.getReference();
                        atomicMarkableReference2.set(userId, false);
                        zIsMarked = true;
                    } else {
                        zIsMarked = false;
                    }
                }
                if (zIsMarked) {
                    ((MetadataStore) session.store).writeUserId((String) session.sessionId, userId);
                }
                return;
            }
            case 27:
                persistCache();
                return;
            case 28:
                ((PlaybackController) obj).update();
                return;
            // Any kind not listed above, including negative ones, fades the ImageView to full
            // opacity, starting after 100 ms and running linearly for 200 ms.
            default:
                ((ImageView) obj).animate().alpha(1.0f).setStartDelay(100L).setDuration(200L)
                        .setInterpolator(new LinearInterpolator()).start();
                return;
        }
    }
}
