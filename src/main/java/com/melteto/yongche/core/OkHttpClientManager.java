/*
 * Runs GET requests and single-file multipart POST requests on OkHttp's background threads, and
 * parses each body with Gson into the type captured by the ResultCallback. Both paths go through
 * deliveryResult. Every outcome is posted to the main-thread Handler, so onResponse and onError
 * run on the UI thread. A failed call, an unreadable body, a parse error or a null parse result
 * all end in onError.
 */
package com.melteto.yongche.core;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * OkHttp 的封装：异步 GET、上传文件的 POST，返回内容用 Gson 解析成回调的泛型类型，
 * 回调都在主线程执行；网络错误与解析错误都交给 onError。
 */
public class OkHttpClientManager {
	private final OkHttpClient mOkHttpClient = new OkHttpClient();
	private final Handler mDelivery = new Handler(Looper.getMainLooper());
	private final Gson mGson = new Gson();

	public OkHttpClientManager() {
	}

	/** 异步 GET 请求 */
	public <T> void _getAsyn(String url, ResultCallback<T> callback) {
		Request request;
		try {
			// An invalid URL makes the builder throw; it is reported through onError with a null
			// request instead of being thrown to the caller.
			request = new Request.Builder().url(url).build();
		} catch (Exception e) {
			sendFailedCallback(null, e, callback);
			return;
		}
		deliveryResult(callback, request);
	}

	/** 异步上传文件，fileKey 为表单中文件的字段名 */
	public <T> void _postAsyn(String url, ResultCallback<T> callback, File file, String fileKey)
			throws IOException {
		RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
		// The form holds one part, named fileKey, carrying the file's name and its bytes as
		// application/octet-stream.
		RequestBody body = new MultipartBuilder().type(MultipartBuilder.FORM)
				.addFormDataPart(fileKey, file.getName(), fileBody).build();
		deliveryResult(callback, new Request.Builder().url(url).post(body).build());
	}

	private <T> void deliveryResult(final ResultCallback<T> callback, final Request request) {
		mOkHttpClient.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Request request, IOException e) {
				sendFailedCallback(request, e, callback);
			}

			@Override
			public void onResponse(Response response) {
				try {
					String string = response.body().string();
					T o = mGson.fromJson(string, callback.mType);
					// Gson gives null for an empty body; that case is turned into an error here,
					// so onResponse never receives null.
					if (o == null) {
						throw new IOException("empty response");
					}
					sendSuccessCallback(o, callback);
				} catch (Exception e) {
					sendFailedCallback(response.request(), e, callback);
				}
			}
		});
	}

	private void sendFailedCallback(final Request request, final Exception e, final ResultCallback<?> callback) {
		mDelivery.post(new Runnable() {
			@Override
			public void run() {
				callback.onError(request, e);
			}
		});
	}

	private <T> void sendSuccessCallback(final T object, final ResultCallback<T> callback) {
		mDelivery.post(new Runnable() {
			@Override
			public void run() {
				callback.onResponse(object);
			}
		});
	}

	public static abstract class ResultCallback<T> {
		final Type mType;

		public ResultCallback() {
			// Reads T from the subclass's generic superclass, so callbacks must be created as
			// subclasses with a concrete type, e.g. new ResultCallback<BaseEntity<List<Point>>>()
			// {}.
			mType = getSuperclassTypeParameter(getClass());
		}

		static Type getSuperclassTypeParameter(Class<?> subclass) {
			Type superclass = subclass.getGenericSuperclass();
			// A raw subclass has a plain Class as its superclass and no type argument to read.
			if (superclass instanceof Class) {
				throw new RuntimeException("Missing type parameter.");
			}
			ParameterizedType parameterized = (ParameterizedType) superclass;
			return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
		}

		public abstract void onError(Request request, Exception e);

		public abstract void onResponse(T response);
	}
}
