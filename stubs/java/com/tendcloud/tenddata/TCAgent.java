package com.tendcloud.tenddata;

import android.content.Context;

/**
 * TalkingData 统计 SDK TCAgent 的替身（仓库不提供）：统计事件不上报，什么也不做。
 */
public class TCAgent {
	public static void onEvent(Context context, String eventId) {
	}
}
