/*
 * Resolves an advertising identifier and its limit-tracking flag from up to three sources in turn.
 * resolve first asks the Play services AdvertisingIdClient through queryAdvertisingId. If that
 * gives null, it binds a service, waits for its binder through BinderConnection's one-slot queue,
 * and reads both values with RemoteAdvertisingService's binder transactions. If both lookups fail,
 * it builds a value from IdGenerator with tracking limited.
 */
package com.syremex.sdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import unnamed.IdGenerator;

public class AdvertisingIdProvider {

    public static final String sourceLabel = StringFog.a(new byte[]{}, new byte[]{});

    public final String advertisingId;
    public final boolean limitAdTracking;
    public final String source;

    public String getAdvertisingId() {
        return advertisingId;
    }

    /**
     * Never returns null, because every failure is caught and logged and the last step is a
     * generated value. On the main thread the bind path is skipped, leaving only the Play services
     * query and that generated value.
     */
    public static AdvertisingIdProvider resolve(Context context) {
        AdvertisingIdProvider idInfo = queryAdvertisingId(context);
        if (idInfo == null) {
            try {
                // The blocking binder wait below must not run on the main thread.
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    throw new Exception(StringFog.a(new byte[]{}, new byte[]{}));
                }
                BinderConnection binderConnection = new BinderConnection();
                Intent intent = new Intent(StringFog.a(new byte[]{}, new byte[]{}));
                intent.setPackage(StringFog.a(new byte[]{}, new byte[]{}));
                // If bindService returns false, no matching service was found, and the code goes
                // straight to the throw below.
                if (context.bindService(intent, binderConnection, Context.BIND_AUTO_CREATE)) {
                    // Waits at most three seconds for onServiceConnected to put the binder in the
                    // queue; poll returns null on timeout.
                    IBinder binder = (IBinder) binderConnection.binderQueue.poll(3L, TimeUnit.SECONDS);
                    if (binder != null) {
                        // Unbound in finally, so a failed binder call does not leave it bound.
                        try {
                            RemoteAdvertisingService remoteAdvertisingService = new RemoteAdvertisingService(binder);
                            StringFog.a(new byte[]{}, new byte[]{});
                            remoteAdvertisingService.getIdentifier();
                            idInfo = new AdvertisingIdProvider(remoteAdvertisingService.getIdentifier(), remoteAdvertisingService.isLimitAdTrackingEnabled(true), StringFog.a(new byte[]{}, new byte[]{}));
                        } finally {
                            context.unbindService(binderConnection);
                        }
                    } else {
                        context.unbindService(binderConnection);
                    }
                }
                // Every path through the try reaches this throw, and the catch only logs it. An
                // idInfo assigned above stays set because it is declared outside the try.
                throw new Exception(StringFog.a(new byte[]{}, new byte[]{}));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (idInfo != null) {
            return idInfo;
        }
        // A generated identifier, with limitAdTracking set to true.
        return new AdvertisingIdProvider(IdGenerator.generateId(), true, StringFog.a(new byte[]{}, new byte[]{}));
    }

    public AdvertisingIdProvider(String advertisingId, boolean limitAdTracking, String source) {
        this.advertisingId = advertisingId;
        this.limitAdTracking = limitAdTracking;
        this.source = source;
    }

    /**
     * Returns null instead of throwing when Play services gives no info or any call fails, which
     * makes resolve try the binder path.
     */
    public static AdvertisingIdProvider queryAdvertisingId(Context context) {
        try {
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
            if (info != null) {
                StringFog.a(new byte[]{}, new byte[]{});
                info.getId();
                return new AdvertisingIdProvider(info.getId(), info.isLimitAdTrackingEnabled(), StringFog.a(new byte[]{}, new byte[]{}));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static class BinderConnection implements ServiceConnection {
        /**
         * Capacity one: the first binder is stored, and a second put blocks until resolve polls
         * the slot.
         */
        public final LinkedBlockingQueue binderQueue = new LinkedBlockingQueue(1);

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The interrupt is swallowed, so the poll waiting in resolve simply times out.
            try {
                this.binderQueue.put(service);
            } catch (InterruptedException e) {
            }
        }
    }

    // Binder proxy: transaction 1 reads the identifier, transaction 2 the limit-tracking flag.
    public static class RemoteAdvertisingService implements IInterface {
        public final IBinder remote;

        @Override
        public IBinder asBinder() {
            return this.remote;
        }

        public RemoteAdvertisingService(IBinder remote) {
            this.remote = remote;
        }

        /**
         * Writes the interface token, sends transaction 1, and lets readException rethrow any
         * remote failure before the string reply is read. Both parcels are recycled in finally,
         * even when the call throws.
         */
        public String getIdentifier() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(StringFog.a(new byte[]{}, new byte[]{}));
                this.remote.transact(1, data, reply, 0);
                reply.readException();
                return reply.readString();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        /**
         * Sends the flag as an int, 1 for true and 0 for false. The reply int counts as true when
         * it is nonzero, so a reply of 2 also gives true.
         */
        public boolean isLimitAdTrackingEnabled(boolean flag) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(StringFog.a(new byte[]{}, new byte[]{}));
                data.writeInt(flag ? 1 : 0);
                this.remote.transact(2, data, reply, 0);
                reply.readException();
                return reply.readInt() != 0;
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }
}
