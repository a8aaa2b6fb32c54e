/*
 * Runs one of many unrelated background jobs, picked by the integer kind fixed at construction.
 * The three untyped slots first, second and third hold that job's inputs, and each switch case
 * casts them to the types it expects, so the constructor used and the kind must match what the
 * case reads. The typed constructors fix kinds 2, 3, 4, 5 and 7 and put the service object in
 * third. The two generic constructors leave slot order to the caller, and one of them rotates its
 * arguments. The cases cover work-constraint tracking, measurement event and upload-status
 * handling, cloud-message acknowledgement, crash report pacing, secure key-value storage calls,
 * work-future completion and preference commits, and any kind without a case goes to the default
 * branch.
 */
package app.di;

import android.app.Service;
import android.app.job.JobParameters;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import androidx.work.n_2;
import androidx.work.o_2;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryChargingProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryNotLowProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$NetworkStateProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$StorageNotLowProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver;
import androidx.work.impl.utils.futures.i_2;

import async.Callable2;
import async.ResultCallback;
import background.BackgroundTasks;
import io.flutter.plugin.common.MethodCall;
import channel.ResultSink;
import components.ComponentSwitch;
import crash.CrashReporter;
import handlers.PostedResult;
import listeners.WorkListener;
import messaging.CertificateRequestBuilder;
import messaging.ImmediateExecutor;
import messaging.IpcRequest;
import app.prefs.SharedPrefsStorage;
import prefs.PreferencesStore;
import registry.EntryGroup;
import registry.Registry;
import reports.UploadQueue;
import securestorage.MethodResultHandler;
import securestorage.SecureStorageHandler;
import taskutil.TaskFactory;
import tasks.PendingTask;
import tasks.TaskResultCallback;
import tracking.ConstraintTracker;
import validation.Validation;
import work.WorkLauncher;
import work.WorkProcessor;
import work.WorkRunner;
import workstate.TrackedWork;

import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.gms.internal.measurement.zzd;
import com.google.android.gms.measurement.internal.a4_2;
import com.google.android.gms.measurement.internal.e3_2;
import com.google.android.gms.measurement.internal.f1_2;
import com.google.android.gms.measurement.internal.h3_2;
import com.google.android.gms.measurement.internal.k_2;
import com.google.android.gms.measurement.internal.l1;
import com.google.android.gms.measurement.internal.l2_2;
import com.google.android.gms.measurement.internal.p0_2;
import com.google.android.gms.measurement.internal.r1_2;
import com.google.android.gms.measurement.internal.t0_2;
import com.google.android.gms.measurement.internal.v1_2;
import com.google.android.gms.measurement.internal.v3_2;
import com.google.android.gms.measurement.internal.w3_2;
import com.google.android.gms.measurement.internal.x3_2;
import com.google.android.gms.measurement.internal.z0_2;
import com.google.android.gms.measurement.internal.zzaf;
import com.google.android.gms.measurement.internal.zzah;
import com.google.android.gms.measurement.internal.zzbe;
import com.google.android.gms.measurement.internal.zzbg;
import com.google.android.gms.measurement.internal.zzjj;
import com.google.android.gms.measurement.internal.zzlq;
import com.google.android.gms.measurement.internal.zzlr;
import com.google.android.gms.measurement.internal.zzpk;
import com.google.android.gms.measurement.internal.zzr;

import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * run() never checks slot types, so a slot holding the wrong type fails with ClassCastException
 * only when its case runs.
 */
public final class MultiTask implements Runnable {
    /**
     * Sets only the kind; first, second and third stay null until the caller assigns them, and
     * every case in run(), the default included, reads at least one slot.
     */
    public MultiTask(int i) {
        this.kind = i;
    }

    /**
     * Arguments are rotated: obj goes to third, obj2 to first and obj3 to second. For example, new
     * MultiTask(x, 13, y, z) runs case 13 with first=y, second=z and third=x.
     */
    public MultiTask(Object obj, int i, Object obj2, Object obj3) {
        this.kind = i;
        this.first = obj2;
        this.second = obj3;
        this.third = obj;
    }

    /**
     * Stores the slots in argument order; the boolean is neither stored nor read, and only makes
     * this signature different from the rotated one.
     */
    public MultiTask(int i, Object obj, Object obj2, Object obj3, boolean z) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Kind 2: the property is in first, the app in second and the service in third.
     */
    public MultiTask(r1_2 service, zzah property, zzr app) {
        this.kind = 2;
        this.first = property;
        this.second = app;
        this.third = service;
    }

    /**
     * Kind 3: the event passes through the campaign re-labelling and engine steps before it is
     * sent.
     */
    public MultiTask(r1_2 service, zzbg event, zzr app) {
        this.kind = 3;
        this.first = event;
        this.second = app;
        this.third = service;
    }

    /**
     * Kind 4: same slot layout as kind 3, but second holds a plain app id string instead of an app
     * object.
     */
    public MultiTask(r1_2 service, zzbg event, String appId) {
        this.kind = 4;
        this.first = event;
        this.second = appId;
        this.third = service;
    }

    /**
     * Kind 5: the property is in first, the app in second and the service in third, as for kind 2.
     */
    public MultiTask(r1_2 service, zzpk property, zzr app) {
        this.kind = 5;
        this.first = property;
        this.second = app;
        this.third = service;
    }

    /**
     * Kind 7: the reference in first receives the looked-up id, and run() notifies it when done,
     * so a caller can wait on it.
     */
    public MultiTask(e3_2 service, AtomicReference reference, zzr app) {
        this.kind = 7;
        this.first = reference;
        this.second = app;
        this.third = service;
    }

    /**
     * Final, so one instance always performs the same case; the slots below stay public and
     * mutable.
     */
    public final int kind;
    public Object first;
    public Object second;
    public Object third;

    @Override
    public final void run() {

        // Each case ends in break, so only one job runs per call; any kind without a case,
        // negative values included, goes to the default branch.
        switch (this.kind) {
            case 0: {
                // Builds a typing_stopped event stamped with a Date derived from the typing info's
                // timestamp in second. It delivers the event to the conversation in first, then
                // clears the indicator in third.
                Date time = androidx.privacysandbox.ads.adservices.java.internal.a_2.w(((TypingInfo) second).timestamp);
                ChatEvent event = new ChatEvent("typing_stopped", time);
                ((ConversationDto) first).onEvent(event);

                ((TypingIndicator) third).active = false;
                break;
            }
            case 1: {
                // Looks up the spec by id; a missing spec, or one whose needsTracking() is false,
                // changes nothing.
                WorkDatabase workDatabase = (WorkDatabase) this.first;
                String workSpecId = (String) this.second;
                TrackedWork workSpec = workDatabase.n().m(workSpecId);

                if (workSpec != null && workSpec.needsTracking()) {
                    // Both collection updates and the listener call happen under the tracker's
                    // lock, so no other holder of that lock sees the map and the tracked
                    // collection out of step.
                    synchronized (((ConstraintTracker) third).lock) {
                        ((ConstraintTracker) third).workById.put(workSpecId, workSpec);
                        ((ConstraintTracker) third).trackedWork.add(workSpec);
                        ConstraintTracker tracker = (ConstraintTracker) third;
                        // The listener is handed the tracker's own collection object, the same one
                        // just added to.
                        tracker.listener.onChanged(tracker.trackedWork);
                    }
                }
                break;
            }
            case 2: {
                ((r1_2) this.third).k.A();
                // A() runs first either way. If e() on the property's nested field returns null,
                // the property goes to Y, otherwise to X, each with the app from second.
                if (((zzah) this.first).c.e() == null) {
                    ((r1_2) this.third).k.Y((zzah) this.first, (zzr) this.second);
                } else {
                    ((r1_2) this.third).k.X((zzah) this.first, (zzr) this.second);
                }
                break;
            }
            case 3: {
                zzbg event = (zzbg) this.first;
                // Only events named _cmp are checked for re-labelling; every other name goes
                // straight to the engine step.
                boolean isCampaign = "_cmp".equals(event.a);
                w3_2 service = ((r1_2) this.third).k;
                if (isCampaign) {
                    zzbe params = event.b;
                    if (params != null) {
                        BaseBundle bundle = params.a;
                        // An empty parameter bundle skips the source check, so the event keeps its
                        // _cmp name.
                        if (bundle.size() != 0) {
                            String source = bundle.getString("_cis");
                            // Campaign events coming from the referrer are re-labelled instead of logged as-is
                            if ("referrer broadcast".equals(source) || "referrer API".equals(source)) {
                                p0_2 logger = service.g();
                                String text = event.toString();
                                logger.m.b(text, "Event has been filtered ");
                                // The replacement keeps the original parameters and the event's c
                                // and d fields and only changes the name to _cmpx.
                                event = new zzbg("_cmpx", params, event.c, event.d);
                            }
                        }
                    }
                }
                // The name is read after any re-labelling, so a filtered referrer event is looked
                // up and logged as _cmpx.
                String eventName = event.a;
                f1_2 config = service.a;
                t0_2 utils = service.g;
                w3_2.S(config);
                zzr app = (zzr) this.second;
                String appId = app.a;
                com.google.android.gms.internal.measurement.c0_2 engine;
                // An empty or null app id leaves no engine, which sends the event down the
                // not-loaded branch below.
                if (TextUtils.isEmpty(appId)) {
                    engine = null;
                } else {
                    engine = (com.google.android.gms.internal.measurement.c0_2) config.k.c(appId);
                }
                if (engine != null) {
                    var state = engine.c;
                    // applied stays false if the engine throws zzd, so an engine error falls back
                    // to sending the unmodified event.
                    boolean applied = false;
                    try {
                        state = engine.c;
                        w3_2.S(utils);
                        // The engine gets the event under its mapped name when v1_2.g finds one,
                        // otherwise under its own name, together with the event's d field and its
                        // parameters as a map.
                        HashMap params = t0_2.I0(event.b.B0(), true);
                        String mapped = v1_2.g(eventName, v1_2.c, v1_2.a);
                        String name = mapped == null ? eventName : mapped;
                        applied = engine.a(new com.google.android.gms.internal.measurement.b_2(name, event.d, params));
                    } catch (zzd e) {
                        p0_2 logger = service.g();
                        String appName = app.b;
                        logger.g.c("EES error. appId, eventName", appName, eventName);
                    }
                    // When the engine did not apply, the original event is sent and nothing in the
                    // engine state is used, including any events it created.
                    if (!applied) {
                        service.g().o.b(eventName, "EES was not applied to event");
                        service.A();
                        service.e(event, app);
                        break;
                    }
                    // If state.c differs from state.b the engine edited the event: the c version
                    // is converted back and sent in place of the original. Otherwise the original
                    // is sent.
                    if (!((com.google.android.gms.internal.measurement.b_2) state.c)
                            .equals((com.google.android.gms.internal.measurement.b_2) state.b)) {
                        service.g().o.b(eventName, "EES edited event");
                        w3_2.S(utils);
                        zzbg edited = t0_2.V((com.google.android.gms.internal.measurement.b_2) state.c);
                        service.A();
                        service.e(edited, app);
                    } else {
                        service.A();
                        service.e(event, app);
                    }
                    // Events created by the engine are sent after the main event, in list order,
                    // each with the same app.
                    if (!((ArrayList) state.d).isEmpty()) {
                        for (com.google.android.gms.internal.measurement.b_2 created : (ArrayList<com.google.android.gms.internal.measurement.b_2>) state.d) {
                            p0_2 logger = service.g();
                            String createdName = created.a;
                            logger.o.b(createdName, "EES logging created event");
                            w3_2.S(utils);
                            zzbg createdEvent = t0_2.V(created);
                            service.A();
                            service.e(createdEvent, app);
                        }
                    }
                } else {
                    // With no engine the event goes out unchanged, after the same A() call as the
                    // other send paths.
                    service.g().o.b(app.a, "EES not loaded for");
                    service.A();
                    service.e(event, app);
                }
                break;
            }
            // Same handoff as case 3 but with no re-labelling or engine step: after A(), the event
            // and the app id string from second go to c.
            case 4: {
                ((r1_2) this.third).k.A();
                ((r1_2) this.third).k.c(((zzbg) this.first), (String) this.second);
                break;
            }
            case 5: {
                ((r1_2) this.third).k.A();

                // Mirrors case 2: a null e() sends only the property's b field to V, otherwise the
                // whole property goes to U, each with the app.
                if (((zzpk) this.first).e() == null) {
                    ((r1_2) this.third).k.V(((zzpk) this.first).b, (zzr) this.second);
                } else {
                    ((r1_2) this.third).k.U((zzpk) this.first, (zzr) this.second);
                }

                break;
            }
            case 6: {
                // Here first holds the service, second the app and third the upload status, so
                // this kind comes from a generic constructor.
                w3_2 service = ((r1_2) this.first).k;
                service.A();
                String appId = ((zzr) this.second).a;
                // The app id must pass Validation.checkValue before any storage work starts.
                Validation.checkValue(appId);
                service.n().R();
                service.k0();
                k_2 store = service.c;
                w3_2.S(store);
                zzaf status = (zzaf) this.third;
                long rowId = status.a;
                store.R();
                store.S();
                x3_2 batch = null;
                Cursor cursor = null;
                try {
                    // Reads at most one row (limit "1") by rowId. The ten projected columns are
                    // read back by position 0 to 9 below, so the projection order must stay in
                    // step with those indices.
                    cursor = store.J0().query("upload_queue", new String[]{"rowId", "app_id", "measurement_batch", "upload_uri", "upload_headers", "upload_type", "retry_count", "creation_timestamp", "associated_row_id", "last_upload_timestamp"}, "rowId=?", new String[]{String.valueOf(rowId)}, null, null, null, "1");
                    // No matching row leaves batch null.
                    if (cursor.moveToFirst()) {
                        String batchAppId = cursor.getString(1);
                        Validation.checkValue(batchAppId);
                        byte[] blob = cursor.getBlob(2);
                        String uploadUri = cursor.getString(3);
                        String uploadHeaders = cursor.getString(4);
                        int uploadType = cursor.getInt(5);
                        int retryCount = cursor.getInt(6);
                        long creationTimestamp = cursor.getLong(7);
                        long associatedRowId = cursor.getLong(8);
                        long lastUploadTimestamp = cursor.getLong(9);
                        batch = store.v0(batchAppId, rowId, blob, uploadUri, uploadHeaders, uploadType, retryCount, creationTimestamp, associatedRowId, lastUploadTimestamp);
                    }
                } catch (SQLiteException e) {
                    // A query error is logged and also leaves batch null, so it is handled like a
                    // missing row.
                    p0_2 logger = ((l1) store.b).f;
                    l1.h(logger);
                    logger.g.c("Error to querying MeasurementBatch from upload_queue. rowId", rowId, e);
                } finally {
                    // The cursor is closed on every path, including a failed query.
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                // Without a batch there is nothing to delete or retry, so the status is dropped
                // after the log line.
                if (batch == null) {
                    service.g().j.c("[sgtm] Queued batch doesn't exist. appId, rowId", appId, Long.valueOf(rowId));
                    break;
                }
                int successCode = zzlq.SUCCESS.zza();
                // Backoff state is kept per destination (batch.c) in the service's map, so it
                // carries over across calls for the same destination.
                HashMap backoffs = service.I;
                int result = status.b;
                String destination = batch.c;
                // On success any backoff for the destination is cleared and the queued row is
                // deleted.
                if (result == successCode) {
                    if (backoffs.containsKey(destination)) {
                        backoffs.remove(destination);
                    }
                    k_2 deleteStore = service.c;
                    w3_2.S(deleteStore);
                    deleteStore.Y(Long.valueOf(rowId));
                    service.g().o.c("[sgtm] queued batch deleted after successful client upload. appId, rowId", appId, Long.valueOf(rowId));
                    long signalRowId = status.c;
                    // A positive signal row id means a pending signal batch should be promoted;
                    // zero or less skips the update and the r(appId) call.
                    if (signalRowId > 0) {
                        k_2 signalStore = service.c;
                        w3_2.S(signalStore);
                        signalStore.R();
                        signalStore.S();
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("upload_type", Integer.valueOf(zzlr.GOOGLE_SIGNAL.zza()));
                        l1 measurement = (l1) signalStore.b;
                        p0_2 logger = measurement.f;
                        contentValues.put("creation_timestamp", Long.valueOf(System.currentTimeMillis()));
                        try {
                            // The update only matches a row of this app that is still of the
                            // pending type. It switches the row to the signal type and resets its
                            // creation timestamp, and any affected count other than 1 is logged
                            // without failing.
                            if (signalStore.J0().update("upload_queue", contentValues, "rowid=? AND app_id=? AND upload_type=?", new String[]{String.valueOf(signalRowId), appId, String.valueOf(zzlr.GOOGLE_SIGNAL_PENDING.zza())}) != 1) {
                                l1.h(logger);
                                logger.j.c("Google Signal pending batch not updated. appId, rowId", appId, Long.valueOf(signalRowId));
                            }
                        } catch (SQLiteException e) {
                            l1.h(logger);
                            logger.g.d("Failed to update google Signal pending batch. appid, rowId", appId, Long.valueOf(signalRowId), e);
                            // A SQLite failure is rethrown after logging, so it leaves run() and
                            // r(appId) is not reached.
                            throw e;
                        }
                        service.g().o.c("[sgtm] queued Google Signal batch updated. appId, signalRowId", appId, Long.valueOf(signalRowId));
                        service.r(appId);
                    }
                } else {
                    // Every non-success result raises the retry count below; only a BACKOFF result
                    // also creates or advances the destination's backoff.
                    if (result == zzlq.BACKOFF.zza()) {
                        v3_2 backoff = (v3_2) backoffs.get(destination);
                        if (backoff == null) {
                            // The first backoff for a destination creates fresh state. Later ones
                            // increment b and recompute the next retry time c from a().
                            backoff = new v3_2(service);
                            backoffs.put(destination, backoff);
                        } else {
                            backoff.b++;
                            backoff.c = backoff.a();
                        }
                        long currentTimeMillis = System.currentTimeMillis();
                        // The delay is in milliseconds and is logged in whole seconds: a c that is
                        // 45,500 ms ahead logs 45.
                        long delay = backoff.c - currentTimeMillis;
                        service.g().o.d("[sgtm] Putting sGTM server in backoff mode. appId, destination, nextRetryInSeconds", appId, destination, Long.valueOf(delay / 1000));
                    }
                    k_2 retryStore = service.c;
                    w3_2.S(retryStore);
                    // status.a is the same rowId used for the lookup above.
                    Long failedRowId = Long.valueOf(status.a);
                    retryStore.d0(failedRowId);
                    service.g().o.c("[sgtm] increased batch retry count after failed client upload. appId, rowId", appId, failedRowId);
                }
                break;
            }
            case 7: {
                AtomicReference atomicReference = (AtomicReference) this.first;
                // The lookup runs while holding the reference's monitor, and notify() in finally
                // wakes one waiter on it after success, consent denial or RemoteException. On a
                // missing client or RemoteException the reference keeps whatever value it held
                // before.
                synchronized (atomicReference) {
                    try {
                        e3_2 service = (e3_2) this.third;
                        l1 measurement = (l1) service.b;
                        z0_2 settings = measurement.e;
                        l1.e(settings);
                        // Without analytics storage consent the client is not asked at all.
                        if (settings.Y().i(zzjj.ANALYTICS_STORAGE)) {
                            com.google.android.gms.measurement.internal.c0_2 client = service.e;
                            if (client == null) {
                                p0_2 logger = measurement.f;
                                l1.h(logger);
                                logger.g.a("Failed to get app instance id");
                            } else {
                                // The client's answer is stored before the null check, so a null
                                // id is still published to the reference, but the cached copies
                                // are updated only for a non-null id.
                                atomicReference.set(client.M((zzr) this.second));
                                String instanceId = (String) atomicReference.get();
                                if (instanceId != null) {
                                    l2_2 properties = ((l1) service.b).m;
                                    l1.f(properties);
                                    properties.h.set(instanceId);
                                    z0_2 storedSettings = measurement.e;
                                    l1.e(storedSettings);
                                    storedSettings.h.m(instanceId);
                                }
                                // e0() runs after every call to the client that returns, whether
                                // the id is null or not.
                                service.e0();
                            }
                        } else {
                            // On denial, both cached copies and the reference are cleared to null.
                            p0_2 logger = measurement.f;
                            l1.h(logger);
                            logger.l.a("Analytics storage consent denied; will not get app instance id");
                            l2_2 properties = ((l1) service.b).m;
                            l1.f(properties);
                            properties.h.set(null);
                            z0_2 storedSettings = measurement.e;
                            l1.e(storedSettings);
                            storedSettings.h.m(null);
                            atomicReference.set(null);
                        }
                    } catch (RemoteException e) {
                        p0_2 logger = ((l1) ((e3_2) this.third).b).f;
                        l1.h(logger);
                        logger.g.b(e, "Failed to get app instance id");
                    } finally {
                        atomicReference.notify();
                    }
                }
                break;
            }
            // Same lookup as case 7, but here the app comes from first and the result goes to the
            // receiver in second instead of a shared reference.
            case 8: {
                e3_2 service = (e3_2) this.third;
                com.google.android.gms.internal.measurement.k0_2 receiver = (com.google.android.gms.internal.measurement.k0_2) this.second;
                // instanceId stays null on denial, with no client or on RemoteException. The
                // finally block calls A0 once with whatever it holds and the receiver, so the
                // receiver is answered on each of these paths.
                String instanceId = null;
                try {
                    l1 measurement = (l1) service.b;
                    z0_2 settings = measurement.e;
                    l1.e(settings);
                    boolean consentGranted = settings.Y().i(zzjj.ANALYTICS_STORAGE);
                    l1 current = (l1) service.b;
                    z0_2 storedSettings = measurement.e;
                    p0_2 logger = measurement.f;
                    if (!consentGranted) {
                        l1.h(logger);
                        logger.l.a("Analytics storage consent denied; will not get app instance id");
                        l2_2 properties = current.m;
                        l1.f(properties);
                        properties.h.set(null);
                        l1.e(storedSettings);
                        storedSettings.h.m(null);
                    } else {
                        com.google.android.gms.measurement.internal.c0_2 client = service.e;
                        if (client != null) {
                            instanceId = client.M((zzr) this.first);
                            if (instanceId != null) {
                                l2_2 properties = current.m;
                                l1.f(properties);
                                properties.h.set(instanceId);
                                l1.e(storedSettings);
                                storedSettings.h.m(instanceId);
                            }
                            service.e0();
                        } else {
                            l1.h(logger);
                            logger.g.a("Failed to get app instance id");
                        }
                    }
                } catch (RemoteException e) {
                    p0_2 logger = ((l1) service.b).f;
                    l1.h(logger);
                    logger.g.b(e, "Failed to get app instance id");
                } finally {
                    a4_2 utils = ((l1) service.b).i;
                    l1.e(utils);

                    utils.A0(instanceId, receiver);
                }
                break;
            }
            case 9: {
                zzr app = (zzr) this.second;
                zzaf status = (zzaf) this.third;
                e3_2 service = (e3_2) this.first;
                com.google.android.gms.measurement.internal.c0_2 client = service.e;
                l1 measurement = (l1) service.b;
                // Without a client the status update is logged and dropped; nothing here retries
                // it.
                if (client == null) {
                    p0_2 logger = measurement.f;
                    l1.h(logger);
                    logger.g.a("[sgtm] Discarding data. Failed to update batch upload status.");
                    break;
                }
                try {
                    // e0() runs only if z returns without a RemoteException.
                    client.z(app, status);
                    service.e0();
                } catch (RemoteException e) {
                    p0_2 logger = measurement.f;
                    l1.h(logger);
                    logger.g.c("[sgtm] Failed to update batch upload status, rowId, exception", Long.valueOf(status.a), e);
                }
                break;
            }
            // Logs the completion, then passes the job parameters in third to c on the service
            // held in the handler's b field.
            case 10: {
                com.google.android.gms.measurement.internal.f_2 jobHandler = (com.google.android.gms.measurement.internal.f_2) this.first;
                ((p0_2) this.second).o.a("AppMeasurementJobService processed last upload request.");
                ((h3_2) (Service) jobHandler.b).c((JobParameters) this.third);
                break;
            }
            // Registers the listener in third under the string key in second with the launcher's
            // registry.
            case 11: {
                ((WorkLauncher) this.first).registry.register((String) this.second, (WorkListener) this.third);
                break;
            }
            case 12: {
                CloudMessage message = (CloudMessage) this.second;
                Intent intent = message.a;
                String messageId = intent.getStringExtra("google.message_id");
                // The id comes from google.message_id, falling back to message_id. If both are
                // empty or missing, nothing is sent and a task already completed with null is
                // used.
                boolean empty = TextUtils.isEmpty(messageId == null ? intent.getStringExtra("message_id") : messageId);
                Integer productId = null;
                PendingTask task;
                if (empty) {
                    task = TaskFactory.completed(null);
                } else {
                    Bundle bundle = new Bundle();
                    Intent idIntent = message.a;
                    String currentId = idIntent.getStringExtra("google.message_id");
                    bundle.putString("google.message_id", currentId == null ? idIntent.getStringExtra("message_id") : currentId);
                    Intent productIntent = message.a;
                    // The product id is copied only when the extra exists, because getIntExtra
                    // would otherwise return the default 0 and send a product id that was never
                    // set.
                    if (productIntent.hasExtra("google.product_id")) {
                        productId = Integer.valueOf(productIntent.getIntExtra("google.product_id", 0));
                    }
                    if (productId != null) {
                        bundle.putInt("google.product_id", productId.intValue());
                    }
                    bundle.putBoolean("supports_message_handled", true);
                    CertificateRequestBuilder client = CertificateRequestBuilder.getInstance((Context) this.first);
                    int requestId;
                    // Ids come from the client's counter under its monitor, so concurrent senders
                    // get distinct ids; the post-increment hands out the old value, so a counter
                    // at 5 yields id 5 and leaves 6.
                    synchronized (client) {
                        requestId = client.nextId++;
                    }
                    // The request carries the new id, 2, the acknowledgement bundle and 0 for its
                    // remaining argument.
                    task = client.send(new IpcRequest(requestId, 2, bundle, 0));
                }
                ImmediateExecutor executor = ImmediateExecutor.INSTANCE;
                CountDownLatch countDownLatch = (CountDownLatch) this.third;
                // Both branches attach the same listener built around the latch in third, so the
                // empty-id path goes through the same completion code as a sent request.
                task.addListener(executor, new com.google.firebase.sessions.settings.b_2(countDownLatch, 7));
                break;
            }
            case 13: {
                UploadQueue queue = (UploadQueue) this.third;
                com.google.firebase.crashlytics.internal.common.a_2 report = (com.google.firebase.crashlytics.internal.common.a_2) this.first;
                TaskResultCallback taskResultCallback = (TaskResultCallback) this.second;
                // The report is handed to the queue first; the delay computed below only paces
                // this thread afterwards.
                queue.send(report, taskResultCallback);
                ((AtomicInteger) queue.stats.counter).set(0);
                // rateFactor is 60,000 divided by the rate, so rate 10 gives 6,000 ms. The delay
                // is base^exponent times that, capped at 3,600,000 ms: base 2, exponent 3 and rate
                // 10 give 8 × 6,000 = 48,000 ms, and a rate of 0 makes the factor infinite, so the
                // cap applies.
                double rateFactor = 60000.0d / queue.rate;
                double exponent = queue.retryExponent();
                double min = Math.min(3600000.0d, Math.pow(queue.base, exponent) * rateFactor);

                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Delay for: " + String.format(Locale.US, "%.2f", Double.valueOf(min / 1000.0d)) + " s for report: " + report.b, null);
                }
                try {
                    // Blocks the calling thread for the whole delay; an interrupt ends the wait
                    // early and the case simply finishes.
                    Thread.sleep((long) min);
                } catch (InterruptedException unused) {
                }
                break;
            }
            case 14: {
                MethodCall methodCallData = (MethodCall) this.first;
                MethodResultHandler result = (MethodResultHandler) this.second;
                SecureStorageHandler handler = (SecureStorageHandler) this.third;

                // Declared outside the try so the catch block can read it; if applying the options
                // throws, it stays false and no reset happens.
                boolean shouldResetOnError = false;
                try {
                    // The call's options map replaces the store's options and is applied before
                    // any operation, so each method runs with the options sent in the same call.
                    handler.storage.options = (Map) ((Map) methodCallData.arguments).get("options");
                    handler.storage.applyOptions();
                    PreferencesStore preferencesStore = handler.storage;

                    if (((Map) preferencesStore.options).containsKey("resetOnError")) {
                        // Only the string "true" enables reset, because a Boolean true does not
                        // equal that string.
                        shouldResetOnError = ((Map) preferencesStore.options).get("resetOnError").equals("true");
                    }

                    switch ((String) methodCallData.method) {
                        case "write": {
                            String key = SecureStorageHandler.getKeyFromCall(handler, methodCallData);
                            String value = (String) ((Map) methodCallData.arguments).get("value");

                            // A null value is answered with error code "null" and nothing is
                            // written.
                            if (value != null) {
                                handler.storage.write(key, value);
                                result.success(null);
                            } else {
                                result.error("null", null, null);
                            }
                            break;
                        }
                        case "read": {
                            String key1 = SecureStorageHandler.getKeyFromCall(handler, methodCallData);
                            PreferencesStore preferencesStore2 = handler.storage;
                            preferencesStore2.ensureInitialized();

                            if (((SharedPreferences) preferencesStore2.preferences).contains(key1)) {
                                PreferencesStore readStore = handler.storage;
                                readStore.ensureInitialized();
                                String value1 = ((SharedPreferences) readStore.preferences).getString(key1, null);
                                // When the store does not use encrypted preferences the raw string
                                // goes through decodeValue; otherwise it is returned as stored.
                                result.success(!readStore.usesEncryptedPreferences() ? readStore.decodeValue(value1) : value1);
                            } else {
                                // A missing key is answered with null, not an error.
                                result.success(null);
                            }
                            break;
                        }
                        case "readAll": {
                            result.success(handler.storage.readAll());
                            break;
                        }
                        case "containsKey": {
                            String key2 = SecureStorageHandler.getKeyFromCall(handler, methodCallData);
                            PreferencesStore rPreferencesStore = handler.storage;
                            rPreferencesStore.ensureInitialized();

                            boolean val = ((SharedPreferences) rPreferencesStore.preferences).contains(key2);

                            result.success(val);
                            break;
                        }
                        case "delete": {
                            String key3 = SecureStorageHandler.getKeyFromCall(handler, methodCallData);
                            PreferencesStore dPreferencesStore = handler.storage;
                            dPreferencesStore.ensureInitialized();

                            SharedPreferences.Editor editDelete = ((SharedPreferences) dPreferencesStore.preferences).edit();
                            editDelete.remove(key3);
                            // apply() saves in the background, so success is reported before the
                            // removal is written to disk.
                            editDelete.apply();

                            result.success(null);
                            break;
                        }
                        case "deleteAll": {
                            PreferencesStore pDeleteAll = handler.storage;

                            pDeleteAll.ensureInitialized();

                            SharedPreferences.Editor editor = ((SharedPreferences) pDeleteAll.preferences).edit();
                            // clear() and the re-added algorithm names go through one editor, so
                            // apply() stores them together.
                            editor.clear();
                            // Keep the stored algorithm names after clearing
                            if (!pDeleteAll.usesEncryptedPreferences()) {
                                com.it_nomads.fluttersecurestorage.ciphers.d_2 dAlgorithms = (com.it_nomads.fluttersecurestorage.ciphers.d_2) pDeleteAll.algorithms;
                                editor.putString("FlutterSecureSAlgorithmKey", dAlgorithms.c.name());
                                editor.putString("FlutterSecureSAlgorithmStorage", dAlgorithms.d.name());
                            }
                            editor.apply();

                            result.success(null);
                            break;
                        }
                        default:
                            // Any other method name is answered with notImplemented, and the
                            // options have still been applied.
                            result.notImplemented();
                    }
                } catch (FileNotFoundException e) {
                    // This path logs and then replies with an error.
                    Log.i("Creating sharedPrefs", e.getLocalizedMessage());
                    // FileNotFoundException is caught before the general handler, so it never
                    // triggers the reset and always answers with an error.
                    result.error("Exception encountered", methodCallData.method, e.getLocalizedMessage());
                } catch (Exception e) {
                    // With reset enabled, any other failure clears the preferences the same way
                    // deleteAll does and answers success with a message. If the reset itself
                    // throws, the reset failure's stack trace is sent instead.
                    if (shouldResetOnError) {
                        //Reset SharedPreferences
                        try {
                            PreferencesStore resetPreferencesStore = handler.storage;

                            resetPreferencesStore.ensureInitialized();

                            SharedPreferences.Editor editor = ((SharedPreferences) resetPreferencesStore.preferences).edit();
                            editor.clear();
                            // Keep the stored algorithm names after clearing
                            if (!resetPreferencesStore.usesEncryptedPreferences()) {
                                com.it_nomads.fluttersecurestorage.ciphers.d_2 dAlgorithms = (com.it_nomads.fluttersecurestorage.ciphers.d_2) resetPreferencesStore.algorithms;
                                editor.putString("FlutterSecureSAlgorithmKey", dAlgorithms.c.name());
                                editor.putString("FlutterSecureSAlgorithmStorage", dAlgorithms.d.name());
                            }
                            editor.apply();

                            result.success("Data has been reset");
                        } catch (Exception ex) {
                            StringWriter sw = new StringWriter();
                            ex.printStackTrace(new PrintWriter(sw));
                            result.error("Exception encountered", methodCallData.method, sw.toString());
                        }
                    } else {
                        // The error details carry the full stack trace as text, under the called
                        // method's name.
                        StringWriter sw = new StringWriter();
                        e.printStackTrace(new PrintWriter(sw));
                        result.error("Exception encountered", methodCallData.method, sw.toString());
                    }
                }
                break;
            }
            case 15: {
                Object obj = null;
                try {
                    // A throwing call leaves obj null, and that null is what gets posted.
                    obj = ((Callable2) this.first).call();
                } catch (Exception e) {

                }
                // The result is delivered on the thread the handler in third serves, not on the
                // thread running this case.
                PostedResult postedResult = new PostedResult((ResultCallback) this.second, 7, obj, false);

                ((Handler) this.third).post(postedResult);
                break;
            }
            case 16: {
                // z starts true, so if waiting on the future is interrupted or fails, onExecuted
                // still receives true.
                boolean z = true;
                try {
                    final i_2 fVar = (i_2) this.third;
                    z = ((Boolean) fVar.get()).booleanValue();
                } catch (InterruptedException | ExecutionException e) { }

                WorkProcessor processor = (WorkProcessor) this.first;
                String str12 = (String) this.second;

                // Receives the id from second and the flag taken from the future in third.
                processor.onExecuted(str12, z);
                break;
            }
            case 17: {
                final i_2 future = (i_2) second;
                final WorkRunner runner = (WorkRunner) this.third;
                // Blocks until the future in first completes. If it failed or startWork() throws,
                // the Throwable goes to k on the future in second and the work is not started.
                try {
                    ((i_2) this.first).get();
                    o_2.h().d(WorkRunner.TAG, "Starting work for " + runner.workSpec.workerClassName);
                    // The future returned by startWork() is saved on the runner and also passed to
                    // l on the future in second.
                    future.l(runner.workerFuture = runner.worker.startWork());
                } catch (Throwable th2) {
                    future.k(th2);
                }
                break;
            }
            case 18: {
                WorkRunner runnable = (WorkRunner) this.third;
                final i_2 future = (i_2) this.first;

                try {
                    n_2 result = (n_2) future.get();
                    // A null result is only logged, and runnable.result keeps its previous value.
                    if (result == null) {
                        o_2.h().g(WorkRunner.TAG, runnable.workSpec.workerClassName + " returned a null result. Treating it as a failure.");

                    } else {
                        o_2.h()
                                .d(WorkRunner.TAG,
                                        String.format(
                                                "%s returned a %s result.",
                                                runnable.workSpec.workerClassName,
                                                result));
                        runnable.result = result;
                    }
                } catch (CancellationException exception) {
                    // Cancellation is logged apart from failures, and neither path sets
                    // runnable.result.
                    o_2.h()
                            .l(WorkRunner.TAG,
                                    (String) this.second + " was cancelled",
                                    exception);

                } catch (InterruptedException | ExecutionException exception) {
                    o_2.h().g(WorkRunner.TAG, (String) this.second + " failed because it threw an exception/error", exception);

                } finally {
                    // onWorkFinished runs on every path, including cancellation and failure.
                    runnable.onWorkFinished();
                }
                break;
            }
            case 19: {
                final BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) this.third;
                final Context context = (Context) this.second;
                final Intent intent = (Intent) this.first;
                try {
                    // Each flag defaults to false when its extra is absent, so a missing key
                    // disables that proxy component.
                    boolean batteryNotLowProxyEnabled =
                            intent.getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false);
                    final boolean batteryChargingProxyEnabled =
                            intent.getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false);
                    final boolean storageNotLowProxyEnabled =
                            intent.getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false);
                    final boolean networkStateProxyEnabled =
                            intent.getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false);

                    o_2.h()
                            .d(ConstraintProxyUpdateReceiver.a, String.format("Updating proxies: "
                                            + "BatteryNotLowProxy enabled (%s), "
                                            + "BatteryChargingProxy enabled (%s), "
                                            + "StorageNotLowProxy (%s), "
                                            + "NetworkStateProxy enabled (%s)",
                                    batteryNotLowProxyEnabled,
                                    batteryChargingProxyEnabled,
                                    storageNotLowProxyEnabled,
                                    networkStateProxyEnabled));
                    ComponentSwitch.setEnabled(context,
                            ConstraintProxy$BatteryNotLowProxy.class,
                            batteryNotLowProxyEnabled);
                    ComponentSwitch.setEnabled(context,
                            ConstraintProxy$BatteryChargingProxy.class,
                            batteryChargingProxyEnabled);
                    ComponentSwitch.setEnabled(context,
                            ConstraintProxy$StorageNotLowProxy.class,
                            storageNotLowProxyEnabled);
                    ComponentSwitch.setEnabled(context,
                            ConstraintProxy$NetworkStateProxy.class,
                            networkStateProxyEnabled);
                } finally {
                    // finish() is in finally so the broadcast's pending result is finished even if
                    // a component switch throws; the broadcast does not complete until it is.
                    pendingResult.finish();
                }
                break;
            }
            case 20: {
                // The merge of the group in first into the registry in third holds the shared
                // Registry.LOCK. The sink in second is answered after the lock is released, and
                // only if the merge returns normally.
                synchronized (Registry.LOCK) {
                    Registry.merge((Registry) this.third, (EntryGroup) this.first);
                }
                ((ResultSink) this.second).success(null);
                break;
            }
            case 21: {
                // commit() writes on this thread and returns whether the write succeeded; that
                // outcome is posted, with this task, to the storage's main-thread handler.
                boolean commit = ((SharedPreferences.Editor) first).commit();
                final boolean successfulCommit = commit;
                ((Handler) ((SharedPrefsStorage) third).mainThreadHandler).post(new com.google.android.gms.measurement.internal.b2_2(this, successfulCommit));
                break;
            }
            default:
                // Kinds without a case run BackgroundTasks.execute with the context, string and
                // cipher from the slots, unless CrashReporter.shouldSkip returns true for this
                // instance. Any Throwable it raises goes to CrashReporter.handle and does not
                // leave run().
                if (!CrashReporter.shouldSkip(this)) {
                    try {
                        BackgroundTasks.execute((Context) this.first, (String) this.second, (com.it_nomads.fluttersecurestorage.ciphers.c_2) this.third);
                    } catch (Throwable th2) {
                        CrashReporter.handle(th2, this);
                    }
                }
                break;
        }
    }
}
