/*
 * Runs one of thirty small tasks, chosen by $r8$classId, on whatever thread posts it. Each task
 * reads the two untyped slots zza_5 and zzb as the objects its branch expects. The tasks cover
 * Cast application and device status updates, activity recreation and lifecycle helpers, font and
 * window-insets callbacks, media session token publishing, WorkManager scheduling and constraint
 * tracking, a Room executor step, billing timeout and update replies, Glide worker setup and
 * first-frame handling, messenger IPC connect and timeout, and measurement startup, consent and
 * session-id lookups. Constructors set the id and slots, and one of them stores its two objects in
 * reverse order. An instance keeps no other state, and each run executes one branch only.
 */
package com.google.android.gms.cast;

import android.animation.ValueAnimator;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.media.session.MediaSession;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import androidx.compose.runtime.Latch;
import androidx.core.app.ActivityRecreator;
import androidx.core.app.ActivityRecreator$LifecycleCheckCallbacks;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.CamUtils;
import androidx.core.provider.FontRequestWorker$2;
import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsAnimationCompat$Impl21;
import androidx.media3.exoplayer.StandaloneMediaClock;
import androidx.media3.session.legacy.MediaBrowserServiceCompat$MediaBrowserServiceImplApi26;
import androidx.media3.session.legacy.MediaBrowserServiceCompat$MediaBrowserServiceImplApi26$MediaBrowserServiceApi26;
import androidx.media3.session.legacy.MediaSessionCompat$Token;
import androidx.room.TransactionExecutor;
import androidx.work.Data$Companion;
import androidx.work.Logger$LogcatLogger;
import androidx.work.impl.AutoMigration_14_15;
import androidx.work.impl.Processor;
import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.background.greedy.DelayedWorkTracker;
import androidx.work.impl.background.greedy.TimeLimiter;
import androidx.work.impl.constraints.WorkConstraintsTrackerKt;
import androidx.work.impl.foreground.SystemForegroundDispatcher;
import androidx.work.impl.model.WorkSpec;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.zzcj;
import com.android.billingclient.api.zzcl;
import com.android.billingclient.api.zzct;
import com.android.billingclient.api.zzcu;
import com.app.tortanex.ui.store.billing.BillingViewModel$3$$ExternalSyntheticLambda0;
import com.bumptech.glide.load.engine.executor.GlideExecutor$DefaultThreadFactory;
import com.bumptech.glide.load.resource.bitmap.HardwareConfigState;
import com.bumptech.glide.manager.FirstFrameWaiter$1;
import com.bumptech.glide.util.Util;
import com.google.android.gms.cast.internal.CastUtils;
import com.google.android.gms.cast.internal.Logger;
import com.google.android.gms.cast.internal.zzab;
import com.google.android.gms.cast.internal.zzd;
import com.google.android.gms.cloudmessaging.zzj;
import com.google.android.gms.cloudmessaging.zzp;
import com.google.android.gms.cloudmessaging.zzr;
import com.google.android.gms.cloudmessaging.zzt;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.wrappers.Wrappers;
import com.google.android.gms.internal.measurement.zzbz;
import com.google.android.gms.internal.measurement.zzdo;
import com.google.android.gms.internal.measurement.zzdw;
import com.google.android.gms.internal.measurement.zzpn;
import com.google.android.gms.internal.play_billing.zzco;
import com.google.android.gms.measurement.internal.zzae;
import com.google.android.gms.measurement.internal.zzag;
import com.google.android.gms.measurement.internal.zzbh;
import com.google.android.gms.measurement.internal.zzgf;
import com.google.android.gms.measurement.internal.zzgg;
import com.google.android.gms.measurement.internal.zzgo;
import com.google.android.gms.measurement.internal.zzgp;
import com.google.android.gms.measurement.internal.zzgq;
import com.google.android.gms.measurement.internal.zzha;
import com.google.android.gms.measurement.internal.zzhi;
import com.google.android.gms.measurement.internal.zzhv;
import com.google.android.gms.measurement.internal.zzhy;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zzjc;
import com.google.android.gms.measurement.internal.zzjd;
import com.google.android.gms.measurement.internal.zzje;
import com.google.android.gms.measurement.internal.zzje$zza;
import com.google.android.gms.measurement.internal.zzjh;
import com.google.android.gms.measurement.internal.zzji;
import com.google.android.gms.measurement.internal.zzjo;
import com.google.android.gms.measurement.internal.zzjq;
import com.google.android.gms.measurement.internal.zzjy;
import com.google.android.gms.measurement.internal.zzkb;
import com.google.android.gms.measurement.internal.zzls;
import com.google.android.gms.measurement.internal.zznb;
import com.google.android.gms.measurement.internal.zzno;
import com.google.android.gms.measurement.internal.zznv;
import com.google.android.gms.measurement.internal.zzo;
import com.google.android.gms.measurement.internal.zzos;
import com.google.android.gms.measurement.internal.zzs;
import com.google.android.gms.measurement.internal.zzu;

import io.grpc.internal.InUseStateAggregator;

import java.lang.reflect.Method;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.io.CloseableKt;

import kotlinx.coroutines.JobImpl;

public final class zzbl implements Runnable {
    /**
     * Selects the branch in run(). It is final, so an instance always runs the same task. Ids 0 to
     * 28 have their own cases, and any other value falls to the session-id branch.
     */
    public final int $r8$classId;
    /**
     * First payload slot. Its type depends on the branch: for example a zzp client for ids 21 and
     * 22, a Future for 12 and a WorkSpec for 8. The boolean constructor stores its second argument
     * here.
     */
    public Object zza_5;
    /**
     * Second payload slot, cast per branch like zza_5. It may be null where a branch allows it,
     * such as the fallback Runnable for id 12.
     */
    public Object zzb;

    /**
     * Finishes a messenger IPC bind under the client's monitor. A non-null binder is wrapped in a
     * zzcl proxy, the state moves to 2, and a zzj task is queued on the client's scheduled
     * executor. A null binder, or a RemoteException while the proxy is built, goes to zza(0,
     * message) instead, and the state is not advanced.
     */
    private final void run$com$google$android$gms$cloudmessaging$zzi() {
        zzp ipcClient = (zzp) this.zza_5;
        IBinder binder = (IBinder) this.zzb;
        // Holding the client's monitor keeps the proxy, state and queued task consistent with any
        // other code that synchronizes on the same client.
        synchronized (ipcClient) {
            if (binder != null) {
                try {
                    ipcClient.zzc = new zzcl(binder);
                } catch (RemoteException e) {
                    // Returning here skips the state change and the executor task, so a failed
                    // proxy never leaves the client in state 2.
                    ipcClient.zza(0, e.getMessage());
                    return;
                }
                // State 2 is written only after zzc has been assigned, so any reader that sees 2
                // under this lock also finds the proxy set.
                ipcClient.zza = 2;
                ((ScheduledExecutorService) ipcClient.zzf.onBufferOverflow).execute(new zzj(ipcClient, 0));
                return;
            }
            ipcClient.zza(0, "Null service connection");
        }
    }

    /**
     * Times out one pending request. Only the request id is taken from the zzr in zzb, and the
     * live entry is looked up again in zze under the client's lock. If a response already removed
     * it, nothing happens. Otherwise the entry is logged, removed and failed with a zzt timeout
     * error, and then zzf() runs.
     */
    private final void run$com$google$android$gms$cloudmessaging$zzn() {
        zzp ipcClient = (zzp) this.zza_5;
        int requestId = ((zzr) this.zzb).zza;
        synchronized (ipcClient) {
            zzr request = (zzr) ipcClient.zze.get(requestId);
            if (request != null) {
                Log.w("MessengerIpcClient", "Timing out request: " + requestId);
                // The entry is removed before it is failed, so a second timeout for the same id
                // finds nothing and cannot fail the request twice.
                ipcClient.zze.remove(requestId);
                request.zzc(new zzt("Timed out waiting for response", null));
                ipcClient.zzf();
            }
        }
    }

    /**
     * Brings the measurement instance up in a fixed order. It creates the environment, app
     * metadata, local database and service client. It initializes utils, preferences and app
     * identity exactly once each, and every one of those steps increments zzai. It then logs
     * status, applies default consent and DMA settings and registers the TCF listener. Finally it
     * either reports why uploading is off or reconciles stored app ids and starts collection.
     * Calling it a second time on the same instance throws IllegalStateException at the utils
     * guard.
     */
    private final void run$com$google$android$gms$measurement$internal$zzid() {
        zzhy measurement = (zzhy) this.zzb;
        zzhv scheduler = measurement.zzl;
        zzhy.zza(scheduler);
        scheduler.zzt();
        com.google.android.gms.measurement.internal.zzaz environment = new com.google.android.gms.measurement.internal.zzaz(measurement);
        environment.zzad();
        measurement.zzx = environment;
        zzjo initConfig = (zzjo) this.zza_5;
        long configValue = initConfig.zzf;
        // The new zzgg starts with zzm at 0, zzn null and zzf copied from the init config, all set
        // before zzv() registers it. Case 28 later compares against zzn and replaces it.
        zzgg appMetadata = new zzgg(measurement);
        appMetadata.zzm = 0L;
        appMetadata.zzn = null;
        appMetadata.zzf = configValue;
        appMetadata.zzv();
        measurement.zzy = appMetadata;
        zzgf localDatabase = new zzgf(measurement);
        localDatabase.zzv();
        measurement.zzv = localDatabase;
        zzls serviceClient = new zzls(measurement);
        serviceClient.zzv();
        measurement.zzw = serviceClient;
        zzos utils = measurement.zzn;
        // Utils, preferences and app identity each check an initialized flag and throw "Can't
        // initialize twice" when it is already set. Each sets the flag only after its work is
        // done, together with an increment of zzai.
        if (((zzjd) utils).zza) {
            throw new IllegalStateException("Can't initialize twice");
        }
        utils.zzt();
        // Zero is treated as "no id", so a zero draw is retried once. If the second draw is also
        // zero the message is logged and the zero is still stored, because the set call below
        // takes whatever randomId holds.
        Random random = new SecureRandom();
        long randomId = random.nextLong();
        if (randomId == 0L) {
            randomId = random.nextLong();
            if (randomId == 0L) {
                utils.zzj().zzg.zza("Utils falling back to Random for random id");
            }
        }
        utils.zzd.set(randomId);
        ((zzhy) utils.inUseObjects).zzai.incrementAndGet();
        ((zzjd) utils).zza = true;
        zzha preferences = measurement.zzj;
        if (((zzjd) preferences).zza) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // Mode 0 opens the private preferences file. The reference is kept in zzv and read again
        // further down, for example for the deferred collection check.
        SharedPreferences sharedPreferences = ((zzhy) preferences.inUseObjects).zzc.getSharedPreferences("com.google.android.gms.measurement.prefs", 0);
        preferences.zzv = sharedPreferences;
        // zzm keeps the value read before the flag is written. It is therefore false only on the
        // first start that creates the key, and true on every start after that.
        boolean hasBeenOpened = sharedPreferences.getBoolean("has_been_opened", false);
        preferences.zzm = hasBeenOpened;
        if (!hasBeenOpened) {
            SharedPreferences.Editor edit = preferences.zzv.edit();
            edit.putBoolean("has_been_opened", true);
            edit.apply();
        }
        // Math.max clamps a negative config value to 0, but the checkArgument below requires a
        // value above 0. A config value of -5 becomes 0 and then throws IllegalArgumentException,
        // as does a configured 0.
        long healthMonitorWindow = Math.max(0L, ((Long) zzbh.zzc.zza(null)).longValue());
        TimeLimiter healthMonitor = new TimeLimiter();
        healthMonitor.tracked = preferences;
        Preconditions.checkNotEmpty("health_monitor");
        Preconditions.checkArgument(healthMonitorWindow > 0L);
        // The start, count and value preference keys go into TimeLimiter's fields
        // runnableScheduler, launcher and lock, and the window goes into timeoutMs. The monitor
        // reads its data through the preferences held in tracked.
        healthMonitor.runnableScheduler = "health_monitor:start";
        healthMonitor.launcher = "health_monitor:count";
        healthMonitor.lock = "health_monitor:value";
        healthMonitor.timeoutMs = healthMonitorWindow;
        preferences.zzb = healthMonitor;
        ((zzhy) preferences.inUseObjects).zzai.incrementAndGet();
        ((zzjd) preferences).zza = true;
        zzgg appIdentity = measurement.zzy;
        // App identity guards with its own zza_5 flag rather than the zzjd flag used by utils and
        // preferences. The flag is set near the end, after zzai is incremented.
        if (appIdentity.zza_5) {
            throw new IllegalStateException("Can't initialize twice");
        }
        zzhy owner = (zzhy) appIdentity.inUseObjects;
        Context context = owner.zzc;
        String resourcePackage = owner.zzu;
        String packageName = context.getPackageName();
        Context appContext = owner.zzc;
        PackageManager packageManager = appContext.getPackageManager();
        // These defaults survive when PackageManager is null or a lookup fails, so versionCode
        // stays Integer.MIN_VALUE and versionName stays "Unknown" in those cases.
        String installerName = "unknown";
        String versionName = "Unknown";
        int versionCode = Integer.MIN_VALUE;
        if (packageManager == null) {
            zzgo identityLogger = appIdentity.zzj();
            zzgp logAppId = zzgo.zza(packageName);
            identityLogger.zzd.zza("PackageManager is null, app identity information might be inaccurate. appId", logAppId);
        } else {
            try {
                // An IllegalArgumentException is only logged, and installerName keeps "unknown".
                // The null and store checks below still run.
                installerName = packageManager.getInstallerPackageName(packageName);
            } catch (IllegalArgumentException e) {
                zzgo identityLogger = appIdentity.zzj();
                zzgp logAppId = zzgo.zza(packageName);
                identityLogger.zzd.zza("Error retrieving app installer package name. appId", logAppId);
            }
            // The installer is normalized. A null installer becomes "manual_install", the one
            // package name compared here becomes an empty string, and any other value is kept as
            // returned.
            if (installerName == null) {
                installerName = "manual_install";
            } else if ("com.android.vending".equals(installerName)) {
                installerName = "";
            }
            String appName = "Unknown";
            try {
                PackageInfo packageInfo = packageManager.getPackageInfo(appContext.getPackageName(), 0);
                if (packageInfo != null) {
                    CharSequence applicationLabel = packageManager.getApplicationLabel(packageInfo.applicationInfo);
                    // An empty or null label falls back to "Unknown". appName is only used in the
                    // error log below, and the versionName read from PackageInfo may itself be
                    // null.
                    appName = !TextUtils.isEmpty(applicationLabel) ? applicationLabel.toString() : "Unknown";
                    versionName = packageInfo.versionName;
                    versionCode = packageInfo.versionCode;
                }
            } catch (PackageManager.NameNotFoundException e) {
                zzgo identityLogger = appIdentity.zzj();
                zzgp logAppId = zzgo.zza(packageName);
                identityLogger.zzd.zza("Error retrieving package info. appId, appName", logAppId, appName);
            }
        }
        appIdentity.zza_4 = packageName;
        appIdentity.zzd = installerName;
        appIdentity.zzb = versionName;
        appIdentity.zzc = versionCode;
        appIdentity.zze = 0L;
        String admobOverride = owner.zzd;
        // The override applies only when owner.zzd is non-empty and owner.zze equals "am".
        // Otherwise zzk starts out empty.
        boolean hasAdmobOverride = !TextUtils.isEmpty(admobOverride) && "am".equals(owner.zze);
        int measurementState = owner.zzc();
        // State 0 means collection is enabled, and states 1 to 8 each log their own reason at a
        // different level. Any other value logs a generic message plus an "Invalid scion state"
        // error. Only state 0 sets collectionEnabled below.
        switch (measurementState) {
            case 0:
                appIdentity.zzj().zzl.zza("App measurement collection enabled");
                break;
            case 1:
                appIdentity.zzj().zzj.zza("App measurement deactivated via the manifest");
                break;
            case 2:
                appIdentity.zzj().zzl.zza("App measurement deactivated via the init parameters");
                break;
            case 3:
                appIdentity.zzj().zzj.zza("App measurement disabled by setAnalyticsCollectionEnabled(false)");
                break;
            case 4:
                appIdentity.zzj().zzj.zza("App measurement disabled via the manifest");
                break;
            case 5:
                appIdentity.zzj().zzl.zza("App measurement disabled via the init parameters");
                break;
            case 6:
                appIdentity.zzj().zzi.zza("App measurement deactivated via resources. This method is being deprecated. Please refer to https://firebase.google.com/support/guides/disable-analytics");
                break;
            case 7:
                appIdentity.zzj().zzj.zza("App measurement disabled via the global data collection setting");
                break;
            case 8:
                appIdentity.zzj().zzj.zza("App measurement disabled due to denied storage consent");
                break;
            default:
                appIdentity.zzj().zzj.zza("App measurement disabled");
                appIdentity.zzj().zze.zza("Invalid scion state in identity");
                break;
        }
        boolean collectionEnabled = measurementState == 0;
        // Both ids are reset on every init, so values from an earlier instance never leak through.
        // The override, if present, is then placed in zzk.
        appIdentity.zzj = "";
        appIdentity.zzk = "";
        if (hasAdmobOverride) {
            appIdentity.zzk = admobOverride;
        }
        try {
            Resources resources = appContext.getResources();
            // The resource is looked up in resourcePackage, or in the package returned by
            // zzji.zza(appContext) when resourcePackage is empty. An identifier of 0 means no such
            // resource, and googleAppId stays null.
            int identifier = resources.getIdentifier("google_app_id", "string", !TextUtils.isEmpty(resourcePackage) ? resourcePackage : zzji.zza(appContext));
            String googleAppId = null;
            if (identifier != 0) {
                try {
                    googleAppId = resources.getString(identifier);
                } catch (Resources.NotFoundException e) {
                    googleAppId = null;
                }
            }
            appIdentity.zzj = !TextUtils.isEmpty(googleAppId) ? googleAppId : "";
            // The second id is read only when the first exists. In that case it replaces zzk,
            // including any override set above, and leaves zzk null when its resource is missing.
            if (!TextUtils.isEmpty(googleAppId)) {
                Resources admobResources = appContext.getResources();
                int admobIdentifier = admobResources.getIdentifier("admob_app_id", "string", TextUtils.isEmpty(resourcePackage) ? zzji.zza(appContext) : resourcePackage);
                String admobAppId = null;
                if (admobIdentifier != 0) {
                    try {
                        admobAppId = admobResources.getString(admobIdentifier);
                    } catch (Resources.NotFoundException e) {
                        admobAppId = null;
                    }
                }
                appIdentity.zzk = admobAppId;
            }
            if (collectionEnabled) {
                // Logs zzk instead of zzj when zzj is empty. Because of the check above, that case
                // only arises when no google_app_id resource was found.
                appIdentity.zzj().zzl.zza("App measurement enabled for app package, google app id", appIdentity.zza_4, TextUtils.isEmpty(appIdentity.zzj) ? appIdentity.zzk : appIdentity.zzj);
            }
        } catch (IllegalStateException e) {
            zzgo identityLogger = appIdentity.zzj();
            zzgp logAppId = zzgo.zza(packageName);
            identityLogger.zzd.zza("Fetching Google App Id failed with exception. appId", logAppId, e);
        }
        appIdentity.zzg = null;
        zzag metadataConfig = owner.zzi;
        metadataConfig.getClass();
        Preconditions.checkNotEmpty("analytics.safelisted_events");
        BaseBundle metadata = metadataConfig.zzaa();
        Integer safelistResource;
        // A null metadata bundle and a missing key both leave safelistResource null, and only the
        // null bundle is logged. A key that is present holds a resource id for a string array.
        if (metadata == null) {
            metadataConfig.zzj().zzd.zza("Failed to load metadata: Metadata bundle is null");
            safelistResource = null;
        } else if (metadata.containsKey("analytics.safelisted_events")) {
            safelistResource = Integer.valueOf(metadata.getInt("analytics.safelisted_events"));
        } else {
            safelistResource = null;
        }
        List safelistedEvents = null;
        if (safelistResource != null) {
            try {
                // A bad resource id throws Resources.NotFoundException. That is logged and treated
                // the same as no list.
                String[] stringArray = ((zzhy) metadataConfig.inUseObjects).zzc.getResources().getStringArray(safelistResource.intValue());
                if (stringArray != null) {
                    safelistedEvents = Arrays.asList(stringArray);
                }
            } catch (Resources.NotFoundException e) {
                metadataConfig.zzj().zzd.zza("Failed to load string array from metadata: resource not found", e);
                safelistedEvents = null;
            }
        }
        // A null list is stored as null, and an empty list only logs a warning, leaving zzg null
        // from the reset above. A non-empty list goes through the validation loop.
        if (safelistedEvents == null) {
            appIdentity.zzg = safelistedEvents;
        } else if (safelistedEvents.isEmpty()) {
            appIdentity.zzj().zzi.zza("Safelisted event list is empty. Ignoring");
        } else {
            // The list is only kept when every entry is a valid event name.
            boolean allValid = true;
            Iterator eventIterator = safelistedEvents.iterator();
            while (eventIterator.hasNext()) {
                // The first name that fails zzq().zzb ends the loop. For a three-entry list whose
                // second entry fails, the third is never checked and zzg stays null.
                if (!appIdentity.zzq().zzb("safelisted event", (String) eventIterator.next())) {
                    allValid = false;
                    break;
                }
            }
            if (allValid) {
                appIdentity.zzg = safelistedEvents;
            }
        }
        // The instant-app check needs PackageManager, so a null PackageManager records 0 without
        // asking.
        if (packageManager != null) {
            appIdentity.zzi = Data$Companion.isInstantApp(appContext) ? 1 : 0;
        } else {
            appIdentity.zzi = 0;
        }
        // This increment counts app identity as initialized. The comparison with zzag below
        // depends on every component doing the same.
        owner.zzai.incrementAndGet();
        appIdentity.zza_5 = true;
        zzgo logger = measurement.zzk;
        zzhy.zza(logger);
        zzgq infoLog = logger.zzj;
        infoLog.zza("App measurement initialized, version", Long.valueOf(106000L));
        zzhy.zza(logger);
        infoLog.zza("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
        // The debug hints are logged only when measurement.zzd is empty. Which hint is shown
        // depends on utils.zzd with the app id and config.zzb.
        String appId = appMetadata.zzad();
        boolean noDebugPackage = TextUtils.isEmpty(measurement.zzd);
        zzag config = measurement.zzi;
        if (noDebugPackage) {
            if (utils.zzd(appId, config.zzb)) {
                zzhy.zza(logger);
                infoLog.zza("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
            } else {
                zzhy.zza(logger);
                infoLog.zza("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app " + appId);
            }
        }
        zzhy.zza(logger);
        logger.zzk.zza("Debug-level message logging enabled");
        // A mismatch between the expected count zzag and the initialized count zzai is only
        // logged. Startup continues, and zzz is still set to true.
        int expectedComponents = measurement.zzag;
        AtomicInteger initializedComponents = measurement.zzai;
        if (expectedComponents != initializedComponents.get()) {
            zzhy.zza(logger);
            logger.zzd.zza("Not all components initialized", Integer.valueOf(expectedComponents), Integer.valueOf(initializedComponents.get()));
        }
        measurement.zzz = true;
        zzdw initParams = initConfig.zzg;
        zzhv workerScheduler = measurement.zzl;
        zzhy.zza(workerScheduler);
        workerScheduler.zzt();
        // Registers the trigger receiver only when zzpn.zza(), the zzci flag and utils.zzm() == 1
        // all hold. The same test guards the trigger thread started near the end of this method.
        if (zzpn.zza() && config.zzf(null, zzbh.zzci)) {
            zzhy.zza((InUseStateAggregator) utils);
            utils.zzt();
            if (utils.zzm() == 1L) {
                utils.zzt();
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
                zzhy utilsOwner = (zzhy) utils.inUseObjects;
                com.google.android.gms.measurement.internal.zzp triggerReceiver = new com.google.android.gms.measurement.internal.zzp(utilsOwner);
                ContextCompat.registerReceiver(utilsOwner.zzc, triggerReceiver, intentFilter, 2);
                utils.zzj().zzk.zza("Registered app receiver");
            }
        }
        zzhy.zza((InUseStateAggregator) preferences);
        zzje consent = preferences.zzo();
        // The ad-storage and analytics-storage defaults come from manifest keys. An absent setting
        // compares equal to UNINITIALIZED in the tests below.
        zzjh adStorageDefault = config.zzc("google_analytics_default_allow_ad_storage", false);
        zzjh analyticsStorageDefault = config.zzc("google_analytics_default_allow_analytics_storage", false);
        zzjh uninitialized = zzjh.UNINITIALIZED;
        zzje$zza analyticsStorage = zzje$zza.ANALYTICS_STORAGE;
        long startTime = measurement.zza;
        zzjq controller = measurement.zzr;
        zzje defaultConsent = null;
        // Manifest defaults win when at least one is set and zzje.zza(-10, stored source) holds.
        // The stored source defaults to 100 when the consent_source key is missing. The resulting
        // zzje is tagged with source -10.
        if ((adStorageDefault != uninitialized || analyticsStorageDefault != uninitialized) && zzje.zza(-10, preferences.zzg().getInt("consent_source", 100))) {
            EnumMap consentMap = new EnumMap(zzje$zza.class);
            consentMap.put(zzje$zza.AD_STORAGE, adStorageDefault);
            consentMap.put(analyticsStorage, analyticsStorageDefault);
            defaultConsent = new zzje(consentMap, -10);
        } else {
            boolean consentReset = false;
            if (!TextUtils.isEmpty(measurement.zzh().zzae())) {
                int consentSource = consent.zzc;
                // With an app id present and a stored source of 0, 10, 30 or 40, consent is reset
                // to a fresh zzje(-10). consentReset then blocks the init-parameter path below.
                if (consentSource == 0 || consentSource == 30 || consentSource == 10 || consentSource == 30 || consentSource == 30 || consentSource == 40) {
                    zzhy.zza(controller);
                    controller.zza(new zzje(-10), startTime, false);
                    consentReset = true;
                }
            }
            // Init-parameter consent is used only when there is no app id, the init bundle exists
            // and zzje.zza(30, stored source) holds. It is adopted only if at least one of its
            // values is not UNINITIALIZED.
            if (!consentReset && TextUtils.isEmpty(measurement.zzh().zzae()) && initParams != null && initParams.zzg != null && zzje.zza(30, preferences.zzg().getInt("consent_source", 100))) {
                zzje initConsent = zzje.zza(30, initParams.zzg);
                Iterator consentIterator = initConsent.zzb.values().iterator();
                while (consentIterator.hasNext()) {
                    if (((zzjh) consentIterator.next()) != uninitialized) {
                        defaultConsent = initConsent;
                        break;
                    }
                }
            }
        }
        // A chosen default is applied with startTime and the true flag, and then it replaces the
        // stored consent passed to the controller next. Without a default, the stored consent is
        // passed on unchanged.
        if (defaultConsent != null) {
            zzhy.zza(controller);
            controller.zza(defaultConsent, startTime, true);
            consent = defaultConsent;
        }
        zzhy.zza(controller);
        controller.zza(consent);
        preferences.zzt();
        // Only the source field of the stored DMA settings is used. When the preference is
        // missing, zzax.zza receives null.
        int dmaSource = com.google.android.gms.measurement.internal.zzax.zza(preferences.zzg().getString("dma_consent_settings", null)).zzb;
        zzjh adPersonalizationDefault = config.zzc("google_analytics_default_allow_ad_personalization_signals", true);
        // The ad-personalization manifest default is only logged here and is not applied in this
        // method.
        if (adPersonalizationDefault != uninitialized) {
            zzhy.zza(logger);
            logger.zzl.zza("Default ad personalization consent from Manifest", adPersonalizationDefault);
        }
        zzjh adUserDataDefault = config.zzc("google_analytics_default_allow_ad_user_data", true);
        zzhy controllerOwner = (zzhy) controller.inUseObjects;
        // Exactly one DMA path runs. A manifest ad_user_data default with zzje.zza(-10, dmaSource)
        // applies that default. Otherwise, with an app id and source 0 or 30, the settings are
        // reset to all-null values. Otherwise the init-parameter paths are tried.
        if (adUserDataDefault != uninitialized && zzje.zza(-10, dmaSource)) {
            zzhy.zza(controller);
            EnumMap dmaMap = new EnumMap(zzje$zza.class);
            dmaMap.put(zzje$zza.AD_USER_DATA, adUserDataDefault);
            controller.zza(new com.google.android.gms.measurement.internal.zzax(dmaMap, -10, null, null), true);
        } else if (!TextUtils.isEmpty(measurement.zzh().zzae()) && (dmaSource == 0 || dmaSource == 30)) {
            zzhy.zza(controller);
            controller.zza(new com.google.android.gms.measurement.internal.zzax((Boolean) null, -10, (Boolean) null, (String) null), true);
        } else {
            if (TextUtils.isEmpty(measurement.zzh().zzae()) && initParams != null && initParams.zzg != null && zzje.zza(30, dmaSource)) {
                com.google.android.gms.measurement.internal.zzax initDma = com.google.android.gms.measurement.internal.zzax.zza(30, initParams.zzg);
                Iterator dmaIterator = initDma.zzf.values().iterator();
                while (dmaIterator.hasNext()) {
                    // Init-parameter DMA settings are applied once, and only if one of their
                    // values is not UNINITIALIZED.
                    if (((zzjh) dmaIterator.next()) != uninitialized) {
                        zzhy.zza(controller);
                        controller.zza(initDma, true);
                        break;
                    }
                }
            }
            // allow_personalized_ads is set from init params only when nothing is stored yet in
            // preferences.zzh. It is skipped when zzax.zza returns null for the bundle.
            if (TextUtils.isEmpty(measurement.zzh().zzae()) && initParams != null && initParams.zzg != null && preferences.zzh.zza() == null) {
                Boolean allowPersonalizedAds = com.google.android.gms.measurement.internal.zzax.zza(initParams.zzg);
                if (allowPersonalizedAds != null) {
                    zzhy.zza(controller);
                    String origin = initParams.zze;
                    String propertyValue = allowPersonalizedAds.toString();
                    controllerOwner.zzp.getClass();
                    // The property is timestamped with wall-clock time. The getClass call on zzp
                    // fails fast with NullPointerException if that component is null.
                    controller.zza(origin, "allow_personalized_ads", propertyValue, false, System.currentTimeMillis());
                }
            }
        }
        Boolean tcfEnabled = config.zze("google_analytics_tcf_data_enabled");
        // TCF handling is on unless the manifest explicitly sets false, so a missing value counts
        // as enabled.
        if (tcfEnabled == null || tcfEnabled.booleanValue()) {
            zzhy.zza(logger);
            logger.zzk.zza("TCF client enabled.");
            zzhy.zza(controller);
            controller.zzt();
            controller.zzj().zzk.zza("Register tcfPrefChangeListener.");
            // The listener and its zzkb companion are created only once. Later calls reuse zzr, so
            // the same listener object is registered.
            if (controller.zzr == null) {
                controller.zzs = new zzkb(controller, controllerOwner, 1);
                zzjy tcfListener = new zzjy();
                tcfListener.zza = controller;
                controller.zzr = tcfListener;
            }
            controller.zzk().zzc().registerOnSharedPreferenceChangeListener(controller.zzr);
            zzhy.zza(controller);
            controller.zzar();
        }
        StandaloneMediaClock firstOpenTime = preferences.zzc;
        // A value of 0 means no first-open time was ever stored. Only then is startTime persisted,
        // so an existing value is never overwritten here.
        if (firstOpenTime.zza() == 0L) {
            zzhy.zza(logger);
            logger.zzl.zza("Persisting first open", Long.valueOf(startTime));
            firstOpenTime.zza(startTime);
        }
        zzhy.zza(controller);
        zzu referrerHelper = controller.zza_4;
        // zzr is cleared only when both zzc() and zzd() on the referrer helper return true.
        if (referrerHelper.zzc() && referrerHelper.zzd()) {
            zzha referrerPreferences = referrerHelper.zza.zzj;
            zzhy.zza((InUseStateAggregator) referrerPreferences);
            referrerPreferences.zzr.zza(null);
        }
        // When zzaf() is false, no collection setup happens. If zzac() is true, missing
        // permissions and components are logged, followed by "Uploading is not possible".
        if (!measurement.zzaf()) {
            if (measurement.zzac()) {
                zzhy.zza((InUseStateAggregator) utils);
                if (!utils.zze("android.permission.INTERNET")) {
                    zzhy.zza(logger);
                    logger.zzd.zza("App is missing INTERNET permission");
                }
                if (!utils.zze("android.permission.ACCESS_NETWORK_STATE")) {
                    zzhy.zza(logger);
                    logger.zzd.zza("App is missing ACCESS_NETWORK_STATE permission");
                }
                Context measurementContext = measurement.zzc;
                // The receiver and service checks are skipped for instant apps and when
                // config.zzy() is true. The permission checks above always run in this branch.
                if (!Wrappers.packageManager(measurementContext).isCallerInstantApp() && !config.zzy()) {
                    if (!zzos.zza(measurementContext)) {
                        zzhy.zza(logger);
                        logger.zzd.zza("AppMeasurementReceiver not registered/enabled");
                    }
                    if (!zzos.zzc(measurementContext)) {
                        zzhy.zza(logger);
                        logger.zzd.zza("AppMeasurementService not registered/enabled");
                    }
                }
                zzhy.zza(logger);
                logger.zzd.zza("Uploading is not possible. App measurement disabled");
            }
        } else {
            boolean noGmpAppId = TextUtils.isEmpty(measurement.zzh().zzae());
            Latch pendingConsent = preferences.zze;
            boolean hasAppIds = true;
            // Without either app id there is nothing to compare or store, so the whole
            // reconciliation block is skipped.
            if (noGmpAppId) {
                zzgg identity = measurement.zzh();
                identity.zzu();
                if (TextUtils.isEmpty(identity.zzk)) {
                    hasAppIds = false;
                }
            }
            if (hasAppIds) {
                measurement.zzt$1();
                String currentAppId = measurement.zzh().zzae();
                preferences.zzt();
                String storedAppId = preferences.zzg().getString("gmp_app_id", null);
                zzgg identity = measurement.zzh();
                identity.zzu();
                String currentAdmobAppId = identity.zzk;
                preferences.zzt();
                // When zzos.zza returns true for the current and stored app-id pairs, stored state
                // is reset. All preferences are cleared except measurement_enabled, which is read
                // first and written back only if it existed. Then local data is reset through
                // zzaa, zzaf and zzae.
                if (zzos.zza(currentAppId, storedAppId, currentAdmobAppId, preferences.zzg().getString("admob_app_id", null))) {
                    zzhy.zza(logger);
                    logger.zzj.zza("Rechecking which service to use due to a GMP App Id change");
                    preferences.zzt();
                    preferences.zzt();
                    Boolean measurementEnabled;
                    if (preferences.zzg().contains("measurement_enabled")) {
                        measurementEnabled = Boolean.valueOf(preferences.zzg().getBoolean("measurement_enabled", true));
                    } else {
                        measurementEnabled = null;
                    }
                    // clear() also removes the first-open time and pending consent, which is why
                    // both are written again right after the local reset.
                    SharedPreferences.Editor clearEditor = preferences.zzg().edit();
                    clearEditor.clear();
                    clearEditor.apply();
                    if (measurementEnabled != null) {
                        preferences.zzt();
                        SharedPreferences.Editor enabledEditor = preferences.zzg().edit();
                        enabledEditor.putBoolean("measurement_enabled", measurementEnabled.booleanValue());
                        enabledEditor.apply();
                    }
                    measurement.zzi().zzaa();
                    measurement.zzw.zzaf();
                    measurement.zzw.zzae();
                    firstOpenTime.zza(startTime);
                    pendingConsent.zza(null);
                }
                // The current ids are stored on every start that has one, so the next start
                // compares against them.
                String newAppId = measurement.zzh().zzae();
                preferences.zzt();
                SharedPreferences.Editor appIdEditor = preferences.zzg().edit();
                appIdEditor.putString("gmp_app_id", newAppId);
                appIdEditor.apply();
                zzgg updatedIdentity = measurement.zzh();
                updatedIdentity.zzu();
                String newAdmobAppId = updatedIdentity.zzk;
                preferences.zzt();
                SharedPreferences.Editor admobEditor = preferences.zzg().edit();
                admobEditor.putString("admob_app_id", newAdmobAppId);
                admobEditor.apply();
            }
            // Pending consent is dropped whenever analytics storage is not granted. The controller
            // below then receives null.
            if (!preferences.zzo().zza(analyticsStorage)) {
                pendingConsent.zza(null);
            }
            zzhy.zza(controller);
            controller.zzc(pendingConsent.zza());
            zzhy.zza((InUseStateAggregator) utils);
            boolean hasRemoteConfig = false;
            try {
                ((zzhy) utils.inUseObjects).zzc.getClassLoader().loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                hasRemoteConfig = true;
            } catch (ClassNotFoundException e) {
            }
            if (!hasRemoteConfig) {
                Latch featureRollouts = preferences.zzq;
                if (!TextUtils.isEmpty(featureRollouts.zza())) {
                    zzhy.zza(logger);
                    logger.zzg.zza("Remote config removed with active feature rollouts");
                    featureRollouts.zza(null);
                }
            }
            // This check matches hasAppIds above, so collection is started only when at least one
            // app id is present.
            boolean canCollect = true;
            if (TextUtils.isEmpty(measurement.zzh().zzae())) {
                zzgg identity = measurement.zzh();
                identity.zzu();
                if (TextUtils.isEmpty(identity.zzk)) {
                    canCollect = false;
                }
            }
            if (canCollect) {
                boolean collectionActive = measurement.zzac();
                SharedPreferences storedPreferences = preferences.zzv;
                // The deferred-collection flag is written only when it is not already stored and
                // the manifest does not deactivate collection. Its value is the inverse of zzac(),
                // so active collection stores false.
                if (storedPreferences == null || !storedPreferences.contains("deferred_analytics_collection")) {
                    Boolean deactivated = config.zze("firebase_analytics_collection_deactivated");
                    if (!(deactivated != null && deactivated.booleanValue())) {
                        preferences.zzb(!collectionActive);
                    }
                }
                if (collectionActive) {
                    zzhy.zza(controller);
                    controller.zzan();
                }
                zznb sessionManager = measurement.zzm;
                zzhy.zza(sessionManager);
                sessionManager.zza.zza_4();
                // The controller receives a fresh, empty AtomicReference before the default event
                // parameters are sent.
                measurement.zzr().zza(new AtomicReference());
                zzls measurementClient = measurement.zzr();
                Bundle defaultEventParams = preferences.zzt.zza();
                measurementClient.zzt();
                measurementClient.zzu();
                // zzc(false) builds the app info, and the zzbq task with id 15 is handed to the
                // client's zza together with the stored default event parameters.
                zzo appInfo = measurementClient.zzc(false);
                measurementClient.zza(new zzbq(15, measurementClient, appInfo, defaultEventParams, false));
            }
        }
        if (zzpn.zza() && config.zzf(null, zzbh.zzci)) {
            zzhy.zza((InUseStateAggregator) utils);
            utils.zzt();
            if (utils.zzm() == 1L) {
                zzhy.zza(controller);
                // Trigger work runs on a new plain Thread that carries zzs(1) and the controller,
                // not on the measurement scheduler.
                zzs triggerTask = new zzs(1);
                triggerTask.zza = controller;
                new Thread(triggerTask).start();
            }
        }
        // The zzj flag is set last, after every step above has run without throwing.
        preferences.zzj.zza(true);
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The class id selects which of the merged tasks this instance runs.
        switch (this.$r8$classId) {
            // Applies an application status string to zzbt. The listener fires when the text
            // differs from zzq, or on the first update flagged by zzl. If zzq is "Ready" and the
            // first update is also "Ready", the listener still fires once. A later identical
            // update does not fire it, because zzl is then false.
            case 0:
                zzbt statusClient = ((zzbs) this.zza_5).zza;
                Logger statusClientLogger = zzbt.zzg;
                String statusText = ((com.google.android.gms.cast.internal.zza) this.zzb).zza;
                // CastUtils.zze compares the two values, and the new text is stored only when they
                // differ.
                boolean statusChanged = !CastUtils.zze(statusText, statusClient.zzq);
                if (statusChanged) {
                    statusClient.zzq = statusText;
                }
                Object[] statusArgs = {Boolean.valueOf(statusChanged), Boolean.valueOf(statusClient.zzl)};
                zzbt.zzg.d("hasChanged=%b, mFirstApplicationStatusUpdate=%b", statusArgs);
                com.google.android.gms.cast.framework.zzo statusListener = statusClient.zzx;
                if (statusListener != null && (statusChanged || statusClient.zzl)) {
                    statusListener.onApplicationStatusChanged();
                }
                statusClient.zzl = false;
                return;
            // Stores the token from zzb on the lifecycle callbacks so they can match it later.
            case 1:
                ((ActivityRecreator$LifecycleCheckCallbacks) this.zza_5).currentlyRecreatingToken = this.zzb;
                return;
            // Detaches the lifecycle callbacks from the Application passed in zza_5.
            case 2:
                ((Application) this.zza_5).unregisterActivityLifecycleCallbacks((ActivityRecreator$LifecycleCheckCallbacks) this.zzb);
                return;
            // Calls the stop method through reflection with the activity thread from zza_5 and the
            // token from zzb. The three-parameter form is preferred, and the two-parameter form is
            // used when it is null.
            case 3:
                try {
                    Method method = ActivityRecreator.performStopActivity3ParamsMethod;
                    Object token = this.zzb;
                    Object activityThread = this.zza_5;
                    if (method != null) {
                        method.invoke(activityThread, token, false, "AppCompat recreation");
                    } else {
                        ActivityRecreator.performStopActivity2ParamsMethod.invoke(activityThread, token, false);
                    }
                    return;
                } catch (RuntimeException e) {
                    // Only an exception whose class is exactly RuntimeException and whose message
                    // starts with "Unable to stop" is rethrown. Subclasses such as
                    // NullPointerException, for example when both methods are null, fall through
                    // and are swallowed without a log.
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null && e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                    return;
                } catch (Throwable th) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", th);
                    return;
                }
            case 4:
                zzct fontHolder = (zzct) this.zza_5;
                CamUtils camUtils = (CamUtils) fontHolder.zza;
                // With no callback stored in the holder, the typeface is dropped.
                if (camUtils != null) {
                    Typeface typeface = (Typeface) this.zzb;
                    camUtils.onFontRetrieved(typeface);
                    return;
                }
                return;
            // Passes the value in zzb to the accept method of the consumer in zza_5.
            case 5:
                Object value = this.zzb;
                ((FontRequestWorker$2) this.zza_5).accept(value);
                return;
            case 6:
                // The insets start callbacks are dispatched before the animator starts, so
                // listeners see the start before the first animated frame.
                View view = (View) this.zza_5;
                WindowInsetsAnimationCompat$Impl21.dispatchOnStart(view);
                ((ValueAnimator) this.zzb).start();
                return;
            case 7:
                zzd serviceImpl = (MediaBrowserServiceCompat$MediaBrowserServiceImplApi26) this.zzb;
                // Pending root extras receive the session binder only when the token has an extra
                // binder. The list is cleared in either case, so later runs do not process the
                // same bundles again.
                ArrayList pendingExtras = (ArrayList) serviceImpl.zza;
                if (!pendingExtras.isEmpty()) {
                    IInterface extraBinder = ((MediaSessionCompat$Token) this.zza_5).getExtraBinder();
                    if (extraBinder != null) {
                        Iterator it = pendingExtras.iterator();
                        while (it.hasNext()) {
                            Bundle bundle = (Bundle) it.next();
                            bundle.putBinder("extra_session_binder", extraBinder.asBinder());
                        }
                    }
                    pendingExtras.clear();
                }
                MediaBrowserServiceCompat$MediaBrowserServiceImplApi26$MediaBrowserServiceApi26 browserService = (MediaBrowserServiceCompat$MediaBrowserServiceImplApi26$MediaBrowserServiceApi26) serviceImpl.zzb$1;
                // The getClass calls throw NullPointerException early if the browser service or
                // the inner token is missing, before setSessionToken runs.
                browserService.getClass();
                Object sessionToken = this.zza_5;
                Object innerToken = ((MediaSessionCompat$Token) sessionToken).mInner;
                innerToken.getClass();
                browserService.setSessionToken((MediaSession.Token) innerToken);
                return;
            // Passes the single WorkSpec in zza_5 to the immediate scheduler of the tracker in
            // zzb.
            case 8:
                Logger$LogcatLogger logcatLogger = Logger$LogcatLogger.get();
                int clinitValue = DelayedWorkTracker.$r8$clinit;
                WorkSpec[] workSpecs = {(WorkSpec) this.zza_5};
                logcatLogger.getClass();
                ((DelayedWorkTracker) this.zzb).mImmediateScheduler.schedule(workSpecs);
                return;
            case 9:
                // Starts constraint tracking for a spec the processor is running. The spec is read
                // under the processor lock, and the two maps are updated under the dispatcher
                // lock. The two locks are taken one after the other, never nested. A spec that is
                // not running, or that has no constraints, is skipped.
                Object foregroundDispatcher = this.zzb;
                Processor processor = ((SystemForegroundDispatcher) foregroundDispatcher).mWorkManagerImpl.mProcessor;
                Object workSpecIdValue = this.zza_5;
                String workSpecId = (String) workSpecIdValue;
                Object processorLock = processor.mLock;
                WorkSpec workSpec = null;
                synchronized (processorLock) {
                    WorkerWrapper workerWrapperUnsafe = processor.getWorkerWrapperUnsafe(workSpecId);
                    if (workerWrapperUnsafe != null) {
                        workSpec = workerWrapperUnsafe.workSpec;
                    }
                }
                if (workSpec != null && workSpec.hasConstraints()) {
                    Object dispatcherLock = ((SystemForegroundDispatcher) foregroundDispatcher).mLock;
                    synchronized (dispatcherLock) {
                        ((SystemForegroundDispatcher) foregroundDispatcher).mWorkSpecById.put(CloseableKt.generationalId(workSpec), workSpec);
                        SystemForegroundDispatcher systemForegroundDispatcher = (SystemForegroundDispatcher) foregroundDispatcher;
                        JobImpl job = WorkConstraintsTrackerKt.listen(systemForegroundDispatcher.mConstraintsTracker, workSpec, systemForegroundDispatcher.mTaskExecutor.mTaskDispatcher, systemForegroundDispatcher);
                        ((SystemForegroundDispatcher) foregroundDispatcher).mTrackedWorkSpecs.put(CloseableKt.generationalId(workSpec), job);
                    }
                    return;
                }
                return;
            // The finally block schedules the next queued task even when the wrapped task throws.
            // The exception still propagates after scheduling.
            case 10:
                try {
                    ((Runnable) this.zzb).run();
                    return;
                } finally {
                    synchronized (((TransactionExecutor) this.zza_5).syncLock) {
                        ((TransactionExecutor) this.zza_5).scheduleNext();
                    }
                }
            case 11:
                // Replies to a purchases query with the fixed zzcj.zzn result and the list from
                // zzco.zzl(), after logging through zzbe with code 24.
                BillingClientImpl purchasesClient = (BillingClientImpl) this.zza_5;
                BillingResult purchasesResult = zzcj.zzn;
                purchasesClient.zzbe(24, 9, purchasesResult);
                ((zzct) this.zzb).onQueryPurchasesResponse(purchasesResult, zzco.zzl());
                return;
            case 12:
                // A watchdog for a billing task. A Future that is already done or cancelled is
                // left alone. Otherwise it is cancelled with interruption, and the optional
                // fallback Runnable in zzb runs after the log message.
                Future future = (Future) this.zza_5;
                if (future.isDone() || future.isCancelled()) {
                    return;
                }
                future.cancel(true);
                com.google.android.gms.internal.play_billing.zze.zzl("BillingClient", "Async task is taking too long, cancel it!");
                Runnable runnable = (Runnable) this.zzb;
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
            case 13:
                // Same pattern as id 11 for product details. The result is zzcj.zzn with a new
                // empty list, after a zzbe log with code 24.
                BillingClientImpl productClient = (BillingClientImpl) this.zza_5;
                BillingResult productResult = zzcj.zzn;
                productClient.zzbe(24, 7, productResult);
                ArrayList productDetails = new ArrayList();
                ((zzcu) this.zzb).onProductDetailsResponse(productResult, productDetails);
                return;
            case 14:
                BillingClientImpl updatesClient = (BillingClientImpl) this.zza_5;
                BillingResult updatesResult = (BillingResult) this.zzb;
                // The listener is read from the client's zze_2 holder. The result is forwarded
                // with a null purchase list, and a missing listener is only logged.
                PurchasesUpdatedListener purchasesUpdatedListener = (PurchasesUpdatedListener) updatesClient.zze_2.fullMethodName;
                if (purchasesUpdatedListener != null) {
                    purchasesUpdatedListener.onPurchasesUpdated(updatesResult, null);
                    return;
                } else {
                    com.google.android.gms.internal.play_billing.zze.zzl("BillingClient", "No valid listener is set in BroadcastManager");
                    return;
                }
            case 15:
                // Same pattern as ids 11 and 13 for billing config. The callback receives zzcj.zzn
                // and a null config.
                BillingClientImpl configClient = (BillingClientImpl) this.zza_5;
                BillingResult configResult = zzcj.zzn;
                configClient.zzbe(24, 13, configResult);
                ((BillingViewModel$3$$ExternalSyntheticLambda0) this.zzb).onBillingConfigResponse(configResult, null);
                return;
            case 16:
                // When preventNetworkOperations is set, the thread policy makes any network call
                // on this worker thread kill the thread. The policy stays in place for later tasks
                // on the same thread.
                GlideExecutor$DefaultThreadFactory threadFactory = (GlideExecutor$DefaultThreadFactory) this.zzb;
                if (threadFactory.preventNetworkOperations) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                try {
                    ((Runnable) this.zza_5).run();
                    return;
                } catch (Throwable throwable) {
                    // A Throwable from the task never propagates. The strategy is only checked for
                    // null, and the error is logged when ERROR-level logging (6) is enabled for
                    // the tag.
                    threadFactory.uncaughtThrowableStrategy.getClass();
                    if (Log.isLoggable("GlideExecutor", 6)) {
                        Log.e("GlideExecutor", "Request threw uncaught throwable", throwable);
                        return;
                    }
                    return;
                }
            case 17:
                HardwareConfigState instance = HardwareConfigState.getInstance();
                instance.getClass();
                // assertMainThread throws unless this runs on the main thread, so the flag,
                // listener and list below are changed only there.
                Util.assertMainThread();
                instance.isHardwareConfigAllowedByAppState.set(true);
                ((FirstFrameWaiter$1) this.zzb).this$0.isFirstFrameSet = true;
                View frameView = ((FirstFrameWaiter$1) this.zzb).val$view;
                FirstFrameWaiter$1 drawListener = (FirstFrameWaiter$1) this.zza_5;
                // Removes the draw listener in zza_5 so the first-frame work runs only once, and
                // then discards the pending activities.
                frameView.getViewTreeObserver().removeOnDrawListener(drawListener);
                ((FirstFrameWaiter$1) this.zzb).this$0.pendingActivities.clear();
                return;
            case 18:
                // Applies a device status to zzw. A metadata change notifies the listener at once.
                // Volume, mute, active input and standby notify when they change, or on the first
                // update flagged by zzr. The device object is replaced without any callback. zzr
                // is cleared at the end so later identical statuses stay silent.
                Logger controllerLogger = com.google.android.gms.cast.internal.zzw.zze;
                zzab deviceStatus = (zzab) this.zzb;
                ApplicationMetadata applicationMetadata = deviceStatus.zzd;
                com.google.android.gms.cast.internal.zzw deviceController = (com.google.android.gms.cast.internal.zzw) this.zza_5;
                boolean sameMetadata = CastUtils.zze(applicationMetadata, deviceController.zzh);
                com.google.android.gms.cast.framework.zzo deviceListener = deviceController.zzj;
                if (!sameMetadata) {
                    deviceController.zzh = applicationMetadata;
                    deviceListener.onApplicationMetadataChanged(applicationMetadata);
                }
                double volume = deviceStatus.zza;
                boolean volumeChanged = false;
                // NaN volumes are ignored, and differences of 1e-7 or less count as no change. A
                // current 0.5 and a new 0.50000005 differ by 5e-8, so nothing is stored or
                // reported.
                if (!Double.isNaN(volume) && Math.abs(volume - deviceController.zzt) > 1.0E-7d) {
                    deviceController.zzt = volume;
                    volumeChanged = true;
                }
                boolean muted = deviceStatus.zzb;
                // A flip of the mute flag counts as a volume change, so onVolumeChanged fires even
                // when the level itself did not move.
                if (muted != deviceController.zzp) {
                    deviceController.zzp = muted;
                    volumeChanged = true;
                }
                Double.isNaN(deviceStatus.zzg);
                Object[] volumeArgs = {Boolean.valueOf(volumeChanged), Boolean.valueOf(deviceController.zzr)};
                controllerLogger.d("hasVolumeChanged=%b, mFirstDeviceStatusUpdate=%b", volumeArgs);
                if (deviceListener != null && (volumeChanged || deviceController.zzr)) {
                    deviceListener.onVolumeChanged();
                }
                int activeInput = deviceStatus.zzc;
                // Active input and standby are compared as plain ints. Each listener receives the
                // stored value, which equals the new value after the update.
                boolean activeInputChanged = activeInput != deviceController.zzv;
                if (activeInputChanged) {
                    deviceController.zzv = activeInput;
                }
                controllerLogger.d("hasActiveInputChanged=%b, mFirstDeviceStatusUpdate=%b", Boolean.valueOf(activeInputChanged), Boolean.valueOf(deviceController.zzr));
                if (deviceListener != null && (activeInputChanged || deviceController.zzr)) {
                    deviceListener.onActiveInputStateChanged(deviceController.zzv);
                }
                int standbyState = deviceStatus.zze;
                boolean standbyChanged = standbyState != deviceController.zzw;
                if (standbyChanged) {
                    deviceController.zzw = standbyState;
                }
                controllerLogger.d("hasStandbyStateChanged=%b, mFirstDeviceStatusUpdate=%b", Boolean.valueOf(standbyChanged), Boolean.valueOf(deviceController.zzr));
                if (deviceListener != null && (standbyChanged || deviceController.zzr)) {
                    deviceListener.onStandbyStateChanged(deviceController.zzw);
                }
                zzav currentDevice = deviceController.zzu;
                zzav newDevice = deviceStatus.zzf;
                if (!CastUtils.zze(currentDevice, newDevice)) {
                    deviceController.zzu = newDevice;
                }
                deviceController.zzr = false;
                return;
            // The same status handling as id 0, applied to zzw's zzo text and its zzq first-update
            // flag.
            case 19:
                Logger statusLogger = com.google.android.gms.cast.internal.zzw.zze;
                String applicationStatus = ((com.google.android.gms.cast.internal.zza) this.zzb).zza;
                com.google.android.gms.cast.internal.zzw statusController = (com.google.android.gms.cast.internal.zzw) this.zza_5;
                boolean applicationStatusChanged = !CastUtils.zze(applicationStatus, statusController.zzo);
                if (applicationStatusChanged) {
                    statusController.zzo = applicationStatus;
                }
                Object[] applicationStatusArgs = {Boolean.valueOf(applicationStatusChanged), Boolean.valueOf(statusController.zzq)};
                statusLogger.d("hasChanged=%b, mFirstApplicationStatusUpdate=%b", applicationStatusArgs);
                com.google.android.gms.cast.framework.zzo applicationStatusListener = statusController.zzj;
                if (applicationStatusListener != null && (applicationStatusChanged || statusController.zzq)) {
                    applicationStatusListener.onApplicationStatusChanged();
                }
                statusController.zzq = false;
                return;
            // The same device-status handling as id 18, applied to zzbt. Volume is in zzr, mute in
            // zzs, active input in zzt, standby in zzu, the device in zzv and the first-update
            // flag in zzk.
            case 20:
                zzbt deviceClient = ((zzbs) this.zza_5).zza;
                Logger deviceClientLogger = zzbt.zzg;
                zzab clientStatus = (zzab) this.zzb;
                ApplicationMetadata clientMetadata = clientStatus.zzd;
                boolean sameClientMetadata = CastUtils.zze(clientMetadata, deviceClient.zzp);
                com.google.android.gms.cast.framework.zzo clientListener = deviceClient.zzx;
                if (!sameClientMetadata) {
                    deviceClient.zzp = clientMetadata;
                    clientListener.onApplicationMetadataChanged(clientMetadata);
                }
                double clientVolume = clientStatus.zza;
                boolean clientVolumeChanged = false;
                // The same NaN and 1e-7 tolerance rule as id 18. A change in mute also counts as a
                // volume change here.
                if (!Double.isNaN(clientVolume) && Math.abs(clientVolume - deviceClient.zzr) > 1.0E-7d) {
                    deviceClient.zzr = clientVolume;
                    clientVolumeChanged = true;
                }
                boolean clientMutedBefore = deviceClient.zzs;
                boolean clientMuted = clientStatus.zzb;
                if (clientMuted != clientMutedBefore) {
                    deviceClient.zzs = clientMuted;
                    clientVolumeChanged = true;
                }
                Object[] clientVolumeArgs = {Boolean.valueOf(clientVolumeChanged), Boolean.valueOf(deviceClient.zzk)};
                deviceClientLogger.d("hasVolumeChanged=%b, mFirstDeviceStatusUpdate=%b", clientVolumeArgs);
                if (clientListener != null && (clientVolumeChanged || deviceClient.zzk)) {
                    clientListener.onVolumeChanged();
                }
                Double.isNaN(clientStatus.zzg);
                int clientActiveInputBefore = deviceClient.zzt;
                int clientActiveInput = clientStatus.zzc;
                boolean clientActiveInputChanged = clientActiveInput != clientActiveInputBefore;
                if (clientActiveInputChanged) {
                    deviceClient.zzt = clientActiveInput;
                }
                deviceClientLogger.d("hasActiveInputChanged=%b, mFirstDeviceStatusUpdate=%b", Boolean.valueOf(clientActiveInputChanged), Boolean.valueOf(deviceClient.zzk));
                if (clientListener != null && (clientActiveInputChanged || deviceClient.zzk)) {
                    clientListener.onActiveInputStateChanged(deviceClient.zzt);
                }
                int clientStandbyBefore = deviceClient.zzu;
                int clientStandbyState = clientStatus.zze;
                boolean clientStandbyChanged = clientStandbyState != clientStandbyBefore;
                if (clientStandbyChanged) {
                    deviceClient.zzu = clientStandbyState;
                }
                deviceClientLogger.d("hasStandbyStateChanged=%b, mFirstDeviceStatusUpdate=%b", Boolean.valueOf(clientStandbyChanged), Boolean.valueOf(deviceClient.zzk));
                if (clientListener != null && (clientStandbyChanged || deviceClient.zzk)) {
                    clientListener.onStandbyStateChanged(deviceClient.zzu);
                }
                zzav clientCurrentDevice = deviceClient.zzv;
                zzav clientNewDevice = clientStatus.zzf;
                if (!CastUtils.zze(clientCurrentDevice, clientNewDevice)) {
                    deviceClient.zzv = clientNewDevice;
                }
                deviceClient.zzk = false;
                return;
            case 21:
                run$com$google$android$gms$cloudmessaging$zzi();
                return;
            case 22:
                run$com$google$android$gms$cloudmessaging$zzn();
                return;
            case 23:
                // zzd() runs first. When AutoMigration_14_15.zza_4() returns true, the task posts
                // this same runnable through zzl().zzb and ends, so the body runs on that later
                // pass. Otherwise zzd is reset to 0, and zzb() runs only if zzd was non-zero, so a
                // task whose zzd was already 0 does nothing.
                zzjc measurementTask = (zzjc) this.zza_5;
                measurementTask.zzd();
                if (AutoMigration_14_15.zza_4()) {
                    measurementTask.zzl().zzb(this);
                    return;
                }
                com.google.android.gms.measurement.internal.zzav scheduledTask = (com.google.android.gms.measurement.internal.zzav) this.zzb;
                boolean wasScheduled = scheduledTask.zzd != 0L;
                scheduledTask.zzd = 0L;
                if (wasScheduled) {
                    scheduledTask.zzb();
                    return;
                }
                return;
            case 24:
                // Sends the package name to the referrer service. A null response or an exception
                // is only logged. After that, the branch always throws IllegalStateException,
                // whatever the service returned.
                zzhi referrerRequest = (zzhi) this.zzb;
                zzu referrerProvider = (zzu) referrerRequest.zza;
                zzhy referrerScion = referrerProvider.zza;
                zzhv referrerScheduler = referrerScion.zzl;
                zzhy.zza(referrerScheduler);
                referrerScheduler.zzt();
                zzbz referrerService = (zzbz) this.zza_5;
                zzgo referrerLogger = referrerScion.zzk;
                Bundle requestBundle = new Bundle();
                requestBundle.putString("package_name", (String) referrerRequest.zzb);
                try {
                    if (referrerService.zza(requestBundle) == null) {
                        zzhy.zza(referrerLogger);
                        referrerLogger.zzd.zza("Install Referrer Service returned a null response");
                    }
                } catch (Exception e2) {
                    zzhy.zza(referrerLogger);
                    String message = e2.getMessage();
                    referrerLogger.zzd.zza("Exception occurred while retrieving the Install Referrer", message);
                }
                zzhv clientScheduler = referrerProvider.zza.zzl;
                zzhy.zza(clientScheduler);
                clientScheduler.zzt();
                throw new IllegalStateException("Unexpected call on client side");
            case 25:
                run$com$google$android$gms$measurement$internal$zzid();
                return;
            case 26:
                zzic eventDispatcher = (zzic) this.zzb;
                eventDispatcher.zza.zzr();
                // The stored result's current value picks the path. A null value goes to zza and a
                // non-null value goes to zzb. Both paths require a non-null app id, where
                // checkNotNull throws, and a non-null profile from zzc; without a profile nothing
                // happens.
                zzae storedResult = (zzae) this.zza_5;
                Object storedValue = storedResult.zzc.zza();
                zznv configCache = eventDispatcher.zza;
                if (storedValue == null) {
                    configCache.getClass();
                    String resultAppId = storedResult.zza;
                    Preconditions.checkNotNull(resultAppId);
                    zzo appProfile = configCache.zzc(resultAppId);
                    if (appProfile != null) {
                        configCache.zza(storedResult, appProfile);
                    }
                } else {
                    configCache.getClass();
                    String resultAppId = storedResult.zza;
                    Preconditions.checkNotNull(resultAppId);
                    zzo appProfile = configCache.zzc(resultAppId);
                    if (appProfile != null) {
                        configCache.zzb(storedResult, appProfile);
                    }
                }
                return;
            case 27:
                zzjq measurementController = (zzjq) this.zza_5;
                measurementController.zzt();
                int sdkInt = Build.VERSION.SDK_INT;
                // Below SDK 30 the branch returns before reading trigger times, so no events are
                // queued and zzas() is not called.
                if (sdkInt < 30) {
                    return;
                }
                SparseArray triggerTimes = measurementController.zzk().zzm();
                Iterator pendingIterator = ((List) this.zzb).iterator();
                while (pendingIterator.hasNext()) {
                    zzno pendingEvent = (zzno) pendingIterator.next();
                    int eventKey = pendingEvent.zzc;
                    // An event is queued when its key has no recorded time, or when the recorded
                    // time is below the event's zzb. A recorded 100 with an event value of 150 is
                    // queued, while a recorded 200 is skipped.
                    if (!triggerTimes.contains(eventKey) || ((Long) triggerTimes.get(eventKey)).longValue() < pendingEvent.zzb) {
                        measurementController.zzal().add(pendingEvent);
                    }
                }
                measurementController.zzas();
                return;
            case 28:
                zzhy controllerScion = (zzhy) ((zzjq) this.zza_5).inUseObjects;
                zzgg identity = controllerScion.zzh();
                // The new value always replaces zzn, but zzag() runs only when the previous value
                // was non-null and different. Going from null to "x" stores quietly, while going
                // from "x" to "y" triggers zzag().
                String previousValue = identity.zzn;
                String newValue = (String) this.zzb;
                boolean valueChanged = previousValue != null && !previousValue.equals(newValue);
                identity.zzn = newValue;
                if (valueChanged) {
                    controllerScion.zzh().zzag();
                    return;
                }
                return;
            default:
                // Looks up the current session id for a listener. A session id is returned only
                // when analytics storage consent is granted, zza(now) is false and zzl holds a
                // non-zero id. Otherwise the listener receives null.
                zzjq sessionController = (zzjq) this.zzb;
                InUseStateAggregator consentComponent = sessionController.zzp();
                Long sessionId;
                if (!consentComponent.zzk().zzo().zza(zzje$zza.ANALYTICS_STORAGE)) {
                    consentComponent.zzj().zzi.zza("Analytics storage consent denied; will not get session id");
                    sessionId = null;
                } else {
                    zzha sessionPrefs = consentComponent.zzk();
                    ((zzhy) consentComponent.inUseObjects).zzp.getClass();
                    if (!sessionPrefs.zza(System.currentTimeMillis()) && consentComponent.zzk().zzl.zza() != 0L) {
                        sessionId = Long.valueOf(consentComponent.zzk().zzl.zza());
                    } else {
                        sessionId = null;
                    }
                }
                zzhy sessionScion = (zzhy) sessionController.inUseObjects;
                zzdo sessionIdListener = (zzdo) this.zza_5;
                if (sessionId != null) {
                    zzos sessionUtils = sessionScion.zzn;
                    zzhy.zza((InUseStateAggregator) sessionUtils);
                    sessionUtils.zza(sessionIdListener, sessionId.longValue());
                    return;
                }
                // A RemoteException while delivering null is logged and not rethrown.
                try {
                    sessionIdListener.zza(null);
                    return;
                } catch (RemoteException e3) {
                    zzgo sessionLogger = sessionScion.zzk;
                    zzhy.zza(sessionLogger);
                    sessionLogger.zzd.zza("getSessionId failed with exception", e3);
                    return;
                }
        }
    }

    /**
     * Sets only the id, so both slots stay null until a caller assigns them directly. They are
     * public and non-final.
     */
    public zzbl(int i) {
        this.$r8$classId = i;
    }

    /**
     * Stores the first object in zza_5 and the second in zzb, the order most branches expect.
     */
    public zzbl(int i, Object obj, Object obj2) {
        this.$r8$classId = i;
        this.zza_5 = obj;
        this.zzb = obj2;
    }

    /**
     * Reverses the order: the first object goes to zzb and the second to zza_5. The boolean only
     * selects this overload and is not stored.
     */
    public zzbl(int i, Object obj, Object obj2, boolean z) {
        this.$r8$classId = i;
        this.zzb = obj;
        this.zza_5 = obj2;
    }

    /**
     * Fixes id 6. Only the view and the animator are kept, and the insets animation and the zzcl
     * argument are not stored.
     */
    public zzbl(View view, WindowInsetsAnimationCompat windowInsetsAnimationCompat, zzcl serviceProxy, ValueAnimator valueAnimator) {
        this.$r8$classId = 6;
        this.zza_5 = view;
        this.zzb = valueAnimator;
    }

    /**
     * Fixes id 24. The first request goes to zzb and the service client to zza_5. The third
     * argument is not stored.
     */
    public zzbl(zzhi referrerRequest, zzbz referrerServiceClient, zzhi referrerRequest2) {
        this.$r8$classId = 24;
        this.zza_5 = referrerServiceClient;
        this.zzb = referrerRequest;
    }
}
