/*
 * Sends a broadcast Intent that carries only the given action string, so any receiver registered
 * for that action gets it.
 */
package com.melteto.yongche.util;

import android.content.Context;
import android.content.Intent;

/**
 * 发送Broadcast的工具类
 *
 */
public class BroadcastUtils {

    /**
     * 发送进行finish()某个Activity的BroadCast
     *
     * @param context   上下文对象
     * @param action    要进行finish的某个Activity的Action
     */
    public static void sendFinishActivityBroadcast(Context context, String action) {
        Intent intent = new Intent(action);
        context.sendBroadcast(intent);
    }
}
