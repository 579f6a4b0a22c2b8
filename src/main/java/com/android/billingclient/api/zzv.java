/*
 * Runs one of seven tasks as a Callable, picked by the id fixed at construction: a billing service
 * request, a boolean database query, three calls into measurement classes, and two listen-complete
 * updates on a Firebase sync tree. Each instance holds only two objects, and their roles depend on
 * the id. call() casts them for its branch, and finalize() releases the stored query for id 1.
 */
package com.android.billingclient.api;

import android.database.Cursor;
import android.os.Bundle;
import android.os.DeadObjectException;

import androidx.media3.extractor.VorbisUtil$Mode;
import androidx.room.RoomSQLiteQuery;
import androidx.work.impl.WorkDatabase_Impl;
import androidx.work.impl.model.WorkSpecDao_Impl;

import com.app.tortanex.ui.store.billing.BillingViewModel$3$$ExternalSyntheticLambda0;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.play_billing.zzan;
import com.google.android.gms.internal.play_billing.zze;
import com.google.android.gms.measurement.internal.zzaj;
import com.google.android.gms.measurement.internal.zzal;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zzje;
import com.google.android.gms.measurement.internal.zzje$zza;
import com.google.android.gms.measurement.internal.zznv;
import com.google.android.gms.measurement.internal.zzo;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.SyncTree;
import com.google.firebase.database.core.Tag;
import com.google.firebase.database.core.operation.ListenComplete;
import com.google.firebase.database.core.operation.OperationSource;
import com.google.firebase.database.core.view.QuerySpec;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/* Callable whose task is selected by the class id given at construction. */
public final class zzv implements Callable {
    /**
     * Chooses the branch in call() and finalize(); 0 to 5 have their own cases and any other value
     * runs the last one.
     */
    public final int $r8$classId;
    /**
     * The roles depend on the id: the three-argument constructor puts its receiver here and its
     * input in zza_5, while the billing constructor puts the listener here and the client in
     * zza_5.
     */
    public final Object zzb;
    public final Object zza_5;

    public zzv(int classId, Object receiver, Object input) {
        this.$r8$classId = classId;
        this.zzb = receiver;
        this.zza_5 = input;
    }

    /**
     * Fixes the id to 0; the client goes to zza_5 and the listener to zzb, the reverse of the
     * argument order.
     */
    public zzv(BillingClientImpl billingClientImpl, BillingViewModel$3$$ExternalSyntheticLambda0 listener) {
        this.$r8$classId = 0;
        this.zza_5 = billingClientImpl;
        this.zzb = listener;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.$r8$classId) {
            case 0:
                BillingClientImpl billingClientImpl = (BillingClientImpl) this.zza_5;
                final BillingViewModel$3$$ExternalSyntheticLambda0 listener = (BillingViewModel$3$$ExternalSyntheticLambda0) this.zzb;
                // Throws NullPointerException here, before the try, if no client was given, so
                // that failure is not reported to the listener.
                billingClientImpl.getClass();
                try {
                    zzan billingService;
                    // The field is read once under the client's zza lock and the local copy is
                    // used afterwards, so a later change cannot swap the service in the middle of
                    // a request.
                    synchronized (billingClientImpl.zza) {
                        billingService = billingClientImpl.zzh;
                    }
                    // With no service held, the listener is told through zzbb with zzcj.zzm and
                    // code 119, and no request is sent.
                    if (billingService == null) {
                        billingClientImpl.zzbb(listener, zzcj.zzm, 119, null);
                    } else {
                        String packageName = billingClientImpl.zzf.getPackageName();
                        String clientVersion = billingClientImpl.zzc;
                        long clientVersionCode = billingClientImpl.zzF;
                        Bundle bundle = new Bundle();
                        // Passes the version string and code to zze.zzc together with the bundle,
                        // before that bundle is sent.
                        zze.zzc(bundle, clientVersion, clientVersionCode);
                        billingService.zzp(18, packageName, bundle, new zzbe(listener, billingClientImpl.zzg, billingClientImpl.zzl));
                    }
                } catch (DeadObjectException e) {
                    billingClientImpl.zzbb(listener, zzcj.zzm, 62, e);
                } catch (Exception e) {
                    billingClientImpl.zzbb(listener, zzcj.zzk, 62, e);
                }
                return null;
            case 1:
                // Runs the stored query on the DAO's database; the query object stays held so
                // call() may repeat it, and it is released only in finalize().
                Cursor query = ((WorkDatabase_Impl) ((WorkSpecDao_Impl) this.zzb).__db).query((RoomSQLiteQuery) this.zza_5, null);
                try {
                    // An empty result gives false; otherwise the first column of the first row is
                    // true when non-zero, so 3 gives true and 0 gives false. The cursor closes in
                    // finally even if reading fails.
                    return Boolean.valueOf(query.moveToFirst() ? query.getInt(0) != 0 : false);
                } finally {
                    query.close();
                }
            case 2:
                zzic eventDispatcher = (zzic) this.zzb;
                // zzr() on the shared zza is called before its zza lookup for the app id taken
                // from the zzo argument, and the result is wrapped in a new zzaj.
                eventDispatcher.zza.zzr();
                return new zzaj(eventDispatcher.zza.zza(((zzo) this.zza_5).zza));
            case 3:
                zzic eventDispatcher2 = (zzic) this.zzb;
                eventDispatcher2.zza.zzr();
                // zznv.zza is given the storage object before zzl reads from it with the string
                // input.
                zzal storage = eventDispatcher2.zza.zzd;
                zznv.zza(storage);
                return storage.zzl((String) this.zza_5);
            case 4:
                zzo appProfile = (zzo) this.zza_5;
                String appId = appProfile.zza;
                // Preconditions.checkNotNull throws NullPointerException for a null app id, so
                // neither consent check runs.
                Preconditions.checkNotNull(appId);
                zznv configCache = (zznv) this.zzb;
                zzje consentState = configCache.zzb(appId);
                zzje$zza consentType = zzje$zza.ANALYTICS_STORAGE;
                String appInstanceId;
                // The id is returned only when both the stored consent for the app and the consent
                // built from appProfile.zzt with 100 allow analytics storage; if the first denies,
                // the second is never evaluated.
                if (consentState.zza(consentType) && zzje.zza(100, appProfile.zzt).zza(consentType)) {
                    appInstanceId = configCache.zza(appProfile).zzad();
                } else {
                    configCache.zzj().zzl.zza("Analytics storage consent denied. Returning null app instance id");
                    appInstanceId = null;
                }
                return appInstanceId;
            case 5:
                SyncTree syncTree = (SyncTree) this.zzb;
                VorbisUtil$Mode persistenceManager = syncTree.persistenceManager;
                Path path = (Path) this.zza_5;
                QuerySpec.defaultQueryAtPath(path);
                // verifyInsideTransaction runs before the server listen-complete operation at the
                // path is applied, and whatever the apply returns is the result.
                persistenceManager.verifyInsideTransaction();
                return SyncTree._access$300(syncTree, new ListenComplete(OperationSource.SERVER, path));
            default:
                SyncTree syncTree2 = (SyncTree) this.zzb;
                // A tag with no registered query returns an empty list without touching
                // persistence.
                QuerySpec querySpec = (QuerySpec) syncTree2.tagToQueryMap.get((Tag) this.zza_5);
                List list;
                if (querySpec != null) {
                    syncTree2.persistenceManager.verifyInsideTransaction();
                    // The operation uses the empty path and a source built from the found query's
                    // params.
                    list = SyncTree._access$500(syncTree2, querySpec, new ListenComplete(new OperationSource(2, querySpec.params, true), Path.EMPTY_PATH));
                } else {
                    list = Collections.emptyList();
                }
                return list;
        }
    }

    @Override // java.lang.Object
    public void finalize() throws Throwable {
        switch (this.$r8$classId) {
            // Only id 1 holds a query, so only it releases one; every other id falls back to the
            // superclass finalizer.
            case 1:
                ((RoomSQLiteQuery) this.zza_5).release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
