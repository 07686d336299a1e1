/*
 * Activity that sets up a WebView test screen: onCreate inflates the layout, registers a local
 * receiver for JS event broadcasts, makes itself the WebViewService event listener, adds "nav",
 * "account" and "ui" JS plugins with their JavaScript names, wires two buttons that open
 * WebViewActivity on a remote page or a bundled asset page, and asks for storage read permission.
 * The WebViewEventListener callbacks then adjust the page's left close button, and the receiver
 * registered in onCreate is removed in onDestroy.
 */
package com.netease.plugin.webcontainer;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.netease.plugin.webcontainer.activities.WebViewActivity;
import com.netease.plugin.webcontainer.common.jsplugin.JSPluginWebViewTitleControl;
import com.netease.plugin.webcontainer.jsbridge.LDJSCallbackContext;
import com.netease.plugin.webcontainer.jsbridge.LDJSParams;
import com.netease.plugin.webcontainer.jsbridge.LDJSPlugin;
import com.netease.plugin.webcontainer.jsbridge.service.JSPluginService;
import com.netease.plugin.webcontainer.service.WebViewEventListener;
import com.netease.plugin.webcontainer.service.WebViewService;
import com.netease.plugin.webcontainer.service.WebViewWrapperService;
import com.netease.plugin.webcontainer.utils.PluginUtils;

import org.json.JSONException;

public class WebMainActivity extends Activity implements WebViewEventListener {

    public WebView webview;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.netease.plugin.webcontainer.R.layout.web_activity_main);
		webview = (WebView)findViewById(R.id.webview1);
        // Registered with LocalBroadcastManager, so only broadcasts sent inside this process with
        // this action reach jsEventReceiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(jsEventReceiver,
                new IntentFilter("com.sportybet.action.JS_EVENT"));
        Uri uri = Uri.parse("http://static.example/api/ApiTest.html");
        String protocol = uri.getScheme();
        String urlPath = uri.getPath();


        //加载API通用管理器
        WebViewService webControlservice = (WebViewService) PluginUtils.getService(WebViewService.class.getName());
        //设置监听
        webControlservice.setWebViewEventListener(this);
        //获取API管理器
        WebViewWrapperService wrapService = (WebViewWrapperService)PluginUtils.getService(WebViewWrapperService.class.getName());

        //加载JSPlugin管理器
        final JSPluginService jSPluginService = (JSPluginService)PluginUtils.getService(JSPluginService.class.getName());

        // Answers every action with the same fixed string, ignoring action and params.
        jSPluginService.addJSPlugin("nav", new LDJSPlugin(){
            @Override
            public boolean execute(String action, LDJSParams params, LDJSCallbackContext callbackContext)
                    throws JSONException {
                callbackContext.success("123456abcd");
                return true;
            }
        });

        jSPluginService.addJsMapping("nav", "setActionMethod", "mapp.ui.setActionButton", true, true);

        // Replies success(1) to any action, so both login and install below receive 1.
        jSPluginService.addJSPlugin("account", new LDJSPlugin(){

            @Override
            public boolean execute(String action, LDJSParams params,
                                   LDJSCallbackContext callbackContext) throws JSONException {
                callbackContext.success(1);
                return true;
            }

        });
        jSPluginService.addJsMapping("account", "login", "CPJsApi.account.login", true, true);
        // Maps install to the isappinstalled JavaScript name, yet it is served by the account
        // plugin above.
        jSPluginService.addJsMapping("account", "install", "CPJsApi.common.isappinstalled", true, true);

        // Same "ui" key that BundleContextFactory.setBundleContext registers, here with CPJsApi
        // names and the last flag true for the two menu actions.
        jSPluginService.addJSPlugin("ui", new JSPluginWebViewTitleControl());
        jSPluginService.addJsMapping("ui", "setOptionMenu", "CPJsApi.ui.setOptionMenu", true, true);
        jSPluginService.addJsMapping("ui", "setToolbarMenu", "CPJsApi.ui.setToolbarMenu", true, true);
        jSPluginService.addJsMapping("ui", "setLeftCloseBarItemWithJS", "CPJsApi.ui.setLeftCloseBarItemWithJS", false, false);

        findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Opens the remote page in WebViewActivity, passing url and title extras.
				Intent intent = new Intent(WebMainActivity.this, WebViewActivity.class);
		        intent.putExtra("url", "http://test.example/m/virtual");
		        intent.putExtra("title", "服务器地址");
		        startActivity(intent);
			}
		});
		String path = getSdCardPath();
		findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(WebMainActivity.this, WebViewActivity.class);
				intent.putExtra("url", "file:///android_asset/turntable/index.html");
				// Makes this activity the factory's WebViewEventListener before the web page
				// activity starts.
				BundleContextFactory.getInstance().setWebViewEventListener(WebMainActivity.this);
				intent.putExtra("title", "本机地址");
				startActivity(intent);
			}
		});
        // Request code 1001; this class does not override onRequestPermissionsResult, so the
        // user's answer is not handled here.
        if(ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE"},1001);
        }
	}

	/**
	 * Root of external storage with a trailing slash, so a file name can be appended directly.
	 */
	private static String getSdCardPath()
	{
	      return  Environment.getExternalStorageDirectory().getPath()+"/";
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.web_main, menu);
		return true;
	}
	
	/**
	 * Only calls super; getIntent keeps returning the intent that started the activity because
	 * setIntent is not called.
	 */
	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}
	

	 public BroadcastReceiver jsEventReceiver = new BroadcastReceiver() {

	        @Override
	        public void onReceive(Context context, Intent intent) {
	            // A missing eventName extra shows as "null" in the text, through string
	            // concatenation.
	            Toast.makeText(WebMainActivity.this, "收到JS广播 :" + intent.getStringExtra("eventName"),Toast.LENGTH_SHORT).show();
	        }
	    };
	    @Override
	    public void onDestroy() {
	        super.onDestroy();
	        // Paired with the registration in onCreate so the receiver does not outlive the
	        // activity.
	        LocalBroadcastManager.getInstance(this).unregisterReceiver(jsEventReceiver);
	    }
		/**
		 * Hides the close button while the page has back history and shows it on the first page,
		 * where going back is not possible.
		 */
		@Override
		public void onPageFinished(TextView title, Button leftCloseButton,
				WebView WebView, String url) {
			if (WebView.canGoBack()) {
				leftCloseButton.setVisibility(View.GONE);
			} else {
				leftCloseButton.setVisibility(View.VISIBLE);
			}
		}

		@Override
		public void onPageStarted(TextView title, Button leftCloseButton,
				WebView webView, String url) {

			Log.e("webview","onPageStarted "+ url);
		}

		/**
		 * Relabels the close button, forces it visible and replaces its click handler with a
		 * toast.
		 */
		@Override
		public void onActivityCreate(TextView title, Button leftCloseButton,
                                     WebView webView) {
			// title.toString() logs the view's own description, not its displayed text.
			Log.e("webview","onActivityCreate "+ title.toString());
			leftCloseButton.setText("测试2");
            leftCloseButton.setVisibility(View.VISIBLE);
            leftCloseButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Toast.makeText(getApplicationContext(), "test", Toast.LENGTH_SHORT).show();
                }
            });
		}

		@Override
		public void onActivityDestroy() {
			Log.e("webview","onActivityDestroy ");

		}
}
