/*
 * Started service that downloads the APK with OkHttp on a background call into update.apk in the
 * external cache directory, replacing any earlier file, then opens the installer. Each start is
 * stopped with its own startId, so a later start request keeps the service alive until its own
 * download ends.
 */
package com.melteto.yongche.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.content.FileProvider;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;

import okio.BufferedSink;
import okio.Okio;

/**
 * 后台下载新版APK(extra "apk_url"),下载完成后打开安装界面,结束时停止服务
 */
public class DownAPKService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, final int startId) {
		// A null intent or a missing extra ends this start at once.
		String url = intent == null ? null : intent.getStringExtra("apk_url");
		if (url == null) {
			stopSelf(startId);
			return START_NOT_STICKY;
		}
		final File file = new File(getExternalCacheDir(), "update.apk");
		new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
			@Override
			public void onFailure(Request request, IOException e) {
				stopSelf(startId);
			}

			@Override
			public void onResponse(Response response) throws IOException {
				try {
					// A non-success HTTP status writes nothing and only stops the service.
					if (response.isSuccessful()) {
						BufferedSink sink = Okio.buffer(Okio.sink(file));
						sink.writeAll(response.body().source());
						sink.close();
						// The installer is started only after the sink is closed, so the file is
						// complete.
						install(file);
					}
				} finally {
					// finally also runs when writing fails, so the body is always closed and this
					// start is always stopped.
					response.body().close();
					stopSelf(startId);
				}
			}
		});
		return START_NOT_STICKY;
	}

	// 打开系统安装界面;7.0及以上经FileProvider授权读取
	private void install(File file) {
		Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
				? FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file) : Uri.fromFile(file);
		// NEW_TASK is required because a Service has no activity task to start into.
		startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive")
				.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
	}
}
