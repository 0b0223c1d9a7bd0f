package com.fennovio.webad;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * 封装广告标识（AdId）信息。
 *
 * <p>该类用于持有当前设备的广告标识、用户是否启用广告追踪限制，以及标识的来源。
 * 先通过 AdvertisingIdClient 获取广告 ID，失败时再绑定远程服务获取。
 */
public class AdIdInfo {

    /**
     * 日志标签，通过 StringFog 解密得到
     */
    public static final String tag;

    /**
     * 广告标识符
     */
    public final String id;

    /**
     * 用户是否启用了广告追踪限制
     */
    public final boolean limitAdTracking;

    /**
     * 广告标识来源
     */
    public final String provider;

    public String getId() {
        return id;
    }

    static {
        tag = StringFog.decrypt(new byte[]{}, new byte[]{});
    }

    /**
     * 构造函数，初始化广告 ID 信息。
     *
     * @param id                广告标识符
     * @param limitAdTracking   是否启用广告限制
     * @param provider          广告标识来源
     */
    public AdIdInfo(String id, boolean limitAdTracking, String provider) {
        this.id = id;
        this.limitAdTracking = limitAdTracking;
        this.provider = provider;
    }

    /**
     * 获取广告标识信息。
     *
     * <p>该方法首先尝试通过 AdvertisingIdClient 获取广告 ID，如果未获取到，
     * 则绑定远程服务获取。
     *
     * @param context 应用上下文，用于获取广告 ID 信息
     * @return AdIdInfo 对象，获取失败时为 null
     */
    public static AdIdInfo fetch(Context context) {
        // 首先尝试通过 AdvertisingIdClient 获取广告标识
        AdIdInfo adIdInfo = fromAdvertisingClient(context);
        if (adIdInfo == null) {
            try {
                // 检查当前线程是否为主线程，主线程中不能阻塞等待服务连接
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    throw new Exception(StringFog.decrypt(new byte[]{}, new byte[]{}));
                } else {
                    // 创建一个用于绑定广告服务的连接
                    AdServiceConnection connection = new AdServiceConnection();
                    // 设置服务的 Intent，并指定目标包名
                    Intent intent = new Intent(StringFog.decrypt(new byte[]{}, new byte[]{}));
                    intent.setPackage(StringFog.decrypt(new byte[]{}, new byte[]{}));
                    // 绑定服务并尝试获取广告 ID 信息
                    if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                        // 最多等待 3 秒获取服务的 Binder
                        IBinder binder = (IBinder) connection.binders.poll(3L, TimeUnit.SECONDS);
                        if (binder != null) {
                            try {
                                AdIdServiceProxy idService = new AdIdServiceProxy(binder);
                                // 记录广告 ID
                                Log.d(tag, StringFog.decrypt(new byte[]{}, new byte[]{}) + idService.getId());
                                // 创建并返回 AdIdInfo 对象
                                adIdInfo = new AdIdInfo(idService.getId(), idService.isLimitAdTrackingEnabled(true), StringFog.decrypt(new byte[]{}, new byte[]{}));
                                return adIdInfo;
                            } finally {
                                // 解绑广告服务连接，远程调用失败时也解绑
                                context.unbindService(connection);
                            }
                        } else {
                            // 如果获取不到 Binder，解绑并抛出异常
                            context.unbindService(connection);
                        }
                    }
                    // 如果广告服务未连接成功，抛出异常
                    throw new Exception(StringFog.decrypt(new byte[]{}, new byte[]{}));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return adIdInfo;
    }

    /**
     * 从 GMS（Google Mobile Services）获取广告标识信息。
     *
     * @param context 应用上下文，用于获取广告 ID 信息
     * @return 包含广告标识、是否启用广告限制及广告来源的 AdIdInfo 对象，失败时为 null
     */
    public static AdIdInfo fromAdvertisingClient(Context context) {
        try {
            // 获取 GMS 提供的广告标识信息
            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
            if (adInfo != null) {
                Log.d(tag, StringFog.decrypt(new byte[]{}, new byte[]{}) + adInfo.getId());
                // 创建并返回 AdIdInfo 对象
                return new AdIdInfo(adInfo.getId(), adInfo.isLimitAdTrackingEnabled(), StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 定义一个内部静态类 AdServiceConnection，用于实现 ServiceConnection 接口，以支持
     * 与广告服务的连接管理。通过绑定到服务并获取对应的 Binder，帮助获取设备的广告 ID 信息。
     */
    public static class AdServiceConnection implements ServiceConnection {
        public final LinkedBlockingQueue binders; // 引用队列，用于存储连接的 Binder 对象

        public AdServiceConnection() {
            this.binders = new LinkedBlockingQueue(1); // 初始化阻塞队列，容量为 1
        }

        /**
         * 当服务连接建立时被调用。此方法被实现以确保在服务连接成功时将服务的
         * Binder 放入阻塞队列中。
         *
         * @param componentName 连接的服务组件
         * @param iBinder 服务提供的 Binder 对象，用于与服务通信
         */
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                this.binders.put(iBinder); // 将 Binder 存入阻塞队列
            } catch (InterruptedException e) {
                // 如果线程在等待中被中断，忽略该异常
            }
        }

        /**
         * 当服务连接断开时被调用。此方法未实现任何功能。
         *
         * @param componentName 检测到服务连接断开的组件
         */
        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // 未实现
        }
    }

    /**
     * 内部类 AdIdServiceProxy，用于通过 IBinder 远程调用广告 ID 服务。
     * 该类提供了获取广告 ID 以及检查广告追踪是否被限制的方法。
     */
    public static class AdIdServiceProxy implements IInterface {
        public final IBinder remote; // 远程服务的 Binder

        /**
         * 构造函数，用于初始化广告 ID 服务的代理。
         *
         * @param remote 远程服务的 Binder 对象
         */
        public AdIdServiceProxy(IBinder remote) {
            this.remote = remote;
        }

        /**
         * 返回远程服务的 Binder 对象。
         *
         * @return 远程服务的 Binder 对象
         */
        @Override
        public IBinder asBinder() {
            return this.remote;
        }

        /**
         * 获取广告 ID。
         *
         * @return 广告 ID 字符串
         * @throws RemoteException 远程调用期间发生的异常
         */
        public String getId() throws RemoteException {
            Parcel data = Parcel.obtain(); // 创建 Parcel 数据包
            Parcel reply = Parcel.obtain(); // 创建响应数据包

            try {
                // 写入接口令牌
                data.writeInterfaceToken(StringFog.decrypt(new byte[]{}, new byte[]{}));
                // 调用远程服务的 transact 方法
                this.remote.transact(1, data, reply, 0);
                reply.readException(); // 读取异常信息
                return reply.readString(); // 读取并返回广告 ID
            } finally {
                reply.recycle(); // 回收响应数据包
                data.recycle(); // 回收数据包
            }
        }

        /**
         * 检查广告追踪是否被限制。
         *
         * @param flag 随请求写入的布尔参数
         * @return true 表示广告追踪被限制；false 表示未被限制
         * @throws RemoteException 远程调用期间发生的异常
         */
        public boolean isLimitAdTrackingEnabled(boolean flag) throws RemoteException {
            Parcel data = Parcel.obtain(); // 创建 Parcel 数据包
            Parcel reply = Parcel.obtain(); // 创建响应数据包

            try {
                // 写入接口令牌
                data.writeInterfaceToken(StringFog.decrypt(new byte[]{}, new byte[]{}));
                data.writeInt(flag ? 1 : 0); // 写入参数
                // 调用远程服务的 transact 方法
                this.remote.transact(2, data, reply, 0);
                reply.readException(); // 读取异常信息
                return reply.readInt() != 0; // 读取并返回广告追踪限制状态
            } finally {
                reply.recycle(); // 回收响应数据包
                data.recycle(); // 回收数据包
            }
        }
    }
}
