/*
 * Sends text reports by HTTP POST on one background thread. sendData queues each report on a
 * handler thread that starts when the class loads, and sendDataSync makes the blocking request
 * there, ignoring the response and any I/O failure.
 */
package com.pelvitix.plugin.webcontainer.utils;

import android.os.Handler;
import android.os.HandlerThread;

import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * 将https错误的地址记录在服务器上 以便排查
 */
public class ServerLog {
	public static Handler handler;
	static{		
		HandlerThread mThread = new HandlerThread("error_log");
		mThread.start();
		handler = new Handler(mThread.getLooper());
	}

	public static void sendData(final String data){
		// Posting to the single looper runs reports one after another and keeps network I/O off
		// the caller's thread.
		handler.post(new Runnable() {
			public void run() {
				sendDataSync(data);
				
			}
		});
	}

	private static void sendDataSync(String data){
		HttpPost request = new HttpPost("http://analytics.example/https_fail");
		HttpParams param = new BasicHttpParams();//请求参数
		//建立连接10秒超时
		HttpConnectionParams.setConnectionTimeout(param, 10000);//链接超时
		HttpConnectionParams.setSoTimeout(param, 10000);//请求超时
		// Each call builds a new client, so its connection manager is shut down in finally whether
		// or not the request succeeds.
		DefaultHttpClient httpClient = new DefaultHttpClient(param);
		
		try {
			request.setEntity(new ByteArrayEntity(data.getBytes("UTF-8")));
			// Runs through Firebase Performance's wrapper around execute. Connection and socket
			// timeouts are each 10 seconds.
			HttpResponse response = FirebasePerfHttpClient.execute(httpClient, request);
			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK){
			}
		} catch (ClientProtocolException e) {
		} catch (IOException e) {		
		} finally {
			httpClient.getConnectionManager().shutdown();
		}
	}
	
}
