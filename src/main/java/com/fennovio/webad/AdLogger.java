package com.fennovio.webad;

import android.util.Log;

/**
 * AdLogger 类用于处理与广告相关的日志记录。
 * 支持输出调试、信息和错误日志，方便开发者进行调试和监控。
 *
 * <p>该类提供了静态实例和多种日志输出方法，仅在 SnoopyWebAd 启用时输出日志。
 */
public final class AdLogger {

    public static final String tag; // 日志标签，通过 StringFog 解密获得

    static {
        tag = StringFog.decrypt(new byte[]{}, new byte[]{});
    }

    public static final AdLogger instance = new AdLogger(); // 默认实例

    /**
     * 输出调试日志。
     *
     * <p>该方法将记录调试信息，通常用于开发和调试阶段。仅在 SnoopyWebAd 启用时输出日志。
     *
     * @param adName 日志前缀中的名称
     * @param message 日志消息，描述调试的具体信息
     */
    public final void debug(String adName, String message) {
        if (SnoopyWebAd.instance.isEnabled()) {
            Log.d(tag, "[" + adName + StringFog.decrypt(new byte[]{}, new byte[]{}) + message);
        }
    }

    /**
     * 输出错误日志。
     *
     * <p>该方法将记录错误信息，通常用于处理异常情况或程序错误。
     *
     * @param adName 日志前缀中的名称
     * @param message 日志消息，描述错误的具体信息
     */
    public final void error(String adName, String message) {
        if (SnoopyWebAd.instance.isEnabled()) {
            Log.e(tag, "[" + adName + StringFog.decrypt(new byte[]{}, new byte[]{}) + message);
        }
    }

    /**
     * 输出信息日志。
     *
     * <p>该方法将记录一般信息，通常用于程序正常运行时的状态记录。
     *
     * @param adName 日志前缀中的名称
     * @param message 日志消息，描述信息内容
     */
    public final void info(String adName, String message) {
        if (SnoopyWebAd.instance.isEnabled()) {
            Log.i(tag, "[" + adName + StringFog.decrypt(new byte[]{}, new byte[]{}) + message);
        }
    }
}
