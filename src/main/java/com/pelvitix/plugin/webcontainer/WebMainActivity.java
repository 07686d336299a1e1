/*
 * Demo host activity for the web container. In onCreate it registers itself as the web view event
 * listener, adds three JS plugins to the JS plugin service with their JS-name mappings, and wires
 * two buttons that open WebViewActivity with a URL and an empty title. A local broadcast receiver
 * shows each JS event's name in a toast from onCreate until onDestroy. The listener callbacks log
 * events and drive the visibility of the web page's action button.
 */
package com.pelvitix.plugin.webcontainer;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pelvitix.plugin.webcontainer.activities.WebViewActivity;
import com.pelvitix.plugin.webcontainer.common.jsplugin.JSPluginWebViewTitleControl;
import com.pelvitix.plugin.webcontainer.jsbridge.LDJSCallbackContext;
import com.pelvitix.plugin.webcontainer.jsbridge.LDJSParams;
import com.pelvitix.plugin.webcontainer.jsbridge.LDJSPlugin;
import com.pelvitix.plugin.webcontainer.jsbridge.service.JSPluginService;
import com.pelvitix.plugin.webcontainer.service.WebViewEventListener;
import com.pelvitix.plugin.webcontainer.service.WebViewService;
import com.pelvitix.plugin.webcontainer.utils.PluginUtils;

import org.json.JSONException;

public class WebMainActivity extends Activity implements WebViewEventListener {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_web_activity_main);
		// The receiver field is initialised when the activity object is built, so it is non-null
		// here; this registration is paired with the unregister in onDestroy.
		LocalBroadcastManager.getInstance(this).registerReceiver(jsEventReceiver, new IntentFilter("com.sportybet.action.JS_EVENT"));
		
		Uri uri = Uri.parse("http://static.sample.example/api/ApiTest.html");
		String scheme = uri.getScheme();
		String string = uri.getPath();
		WebViewService webViewService = (WebViewService)PluginUtils.getService(WebViewService.class.getName());
		// From here on, web views report onActivityCreate, onPageStarted, onPageFinished and
		// onActivityDestroy to this activity. WebViewServiceImpl stores the listener in the
		// BundleContextFactory singleton.
		webViewService.setWebViewEventListener(this);
		
		
		//注册一个jsplugin和它的方法
		JSPluginService jsPluginService = (JSPluginService)PluginUtils.getService(JSPluginService.class.getName());
		
		//1、注册一个JSPlugin
		jsPluginService.addJSPlugin("nav", new LDJSPlugin(){
			@Override
			public boolean execute(String action, LDJSParams data, LDJSCallbackContext callbackContext) throws JSONException {
				//执行我的业务逻辑
				callbackContext.success("123456abcd");
				
				// The action and params are ignored, so every action mapped to this plugin
				// succeeds with the same fixed string.
				return true;
			}
		});
		
		//2,建立js到插件的映射关系
		jsPluginService.addJsMapping("nav", "setActionMethod", "mapp.ui.setActionButton", true, true);
		
		
		//1、注册一个JSPlugin
		jsPluginService.addJSPlugin("account", new LDJSPlugin(){
			@Override
			public boolean execute(String action, LDJSParams data, LDJSCallbackContext callbackContext) throws JSONException {
				//执行我的业务逻辑
				callbackContext.success(1);
				
				return true;
			}
		});
		//2,建立js到插件的映射关系
		jsPluginService.addJsMapping("account", "login", "CPJsApi.account.login", true, true);
		// Both mappings reach the same plugin, and its execute ignores the action, so login and
		// install each succeed with 1.
		jsPluginService.addJsMapping("account", "install", "CPJsApi.common.isappinstalled", true, true);
		
		//加入通用类型插件
		jsPluginService.addJSPlugin("", new JSPluginWebViewTitleControl());
		// These mappings target the plugin registered just above under the same name, so that
		// plugin receives the action strings.
		jsPluginService.addJsMapping("", "setOptionMenu", "CPJsApi.ui.setOptionMenu", true, true);
		jsPluginService.addJsMapping("", "setToolbarMenu", "CPJsApi.ui.setToolbarMenu", true, true);
		jsPluginService.addJsMapping("", "setLeftCloseBarItemWithJS", "CPJsApi.ui.setLeftCloseBarItemWithJS", false, false);
		
		
		findViewById(R.id.button1).setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(WebMainActivity.this, WebViewActivity.class);
				intent.putExtra("url", "http://test.host.example/ke/m/virtual");
				intent.putExtra("title", "");
				startActivity(intent);
			}
		});
		
		findViewById(R.id.button2).setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(WebMainActivity.this, WebViewActivity.class);
				intent.putExtra("url", "file:///android_asset/api.htm");
				BundleContextFactory.getInstance().setWebViewEventListener(WebMainActivity.this);

				intent.putExtra("title", "");
				startActivity(intent);
			}
		});
	}
	
	public BroadcastReceiver jsEventReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Concatenating "" turns a missing "eventName" extra into the text "null" rather than
			// passing null to the toast.
			Toast.makeText(WebMainActivity.this, intent.getStringExtra("eventName")+"", Toast.LENGTH_SHORT).show();
		}
	};

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.web_main, menu);
		return true;
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}
	
	//完成对webview的事件监听，可以完成如动态控制标题等需求
	@Override
	public void onActivityCreate(TextView titleView, Button actionButton, WebView webView) {
		Log.e("", "onActivityCreate "+titleView.toString());
		
		// The action button is shown with empty text, and a tap only shows a "test" toast.
		actionButton.setText("");
		actionButton.setVisibility(View.VISIBLE);
		actionButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Toast.makeText(getApplicationContext(), "test", Toast.LENGTH_SHORT).show();
			}
		});
		

	}
	
	@Override
	public void onPageStarted(TextView titleView, Button actionButton, WebView webView, String url) {
		Log.e("", "onPageStarted "+url);

	}
	
	

	@Override
	public void onPageFinished(TextView titleView, Button actionButton, WebView webView, String url) {
		// The button shows only while the web view has no back history. For example, after going
		// from the first page to a second one, canGoBack is true and the button is hidden.
		if (webView.canGoBack()) {
			actionButton.setVisibility(View.GONE);
		}else {
			actionButton.setVisibility(View.VISIBLE);
		}
		
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregistering here stops broadcasts reaching a destroyed activity's toast.
		LocalBroadcastManager.getInstance(this).unregisterReceiver(jsEventReceiver);
	}

	@Override
	public void onActivityDestroy() {
		Log.e("", "onActivityDestroy ");
		
	}

}
