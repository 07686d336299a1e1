/*
 * Sets up the activity screen and tries to start Sprite with a null configuration. It then builds
 * a DataCollectionConfigServiceImpl directly, outside the service registry, and resets its app
 * key.
 */
package com.pelvitix.ntespm.datacollection;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.netease.caipiao.dcsdk.Sprite;
import com.pelvitix.plugin.datacollection.service.DataCollectionCustomService;
import com.pelvitix.plugin.datacollection.service.impl.DataCollectionConfigServiceImpl;
import com.galviza.britenex.R;

public class MainActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        
        setContentView(R.layout.pluginanalytics_activity_main);
        
        // Any Exception from starting with a null configuration is caught and dropped, so onCreate
        // always goes on to the service call below.
        try {
            Sprite.getInstance().startWithConfiguration(null);
        } catch (Exception e) {
            
        }
        
        DataCollectionCustomService service=new DataCollectionConfigServiceImpl();
        service.resetAppkey("abc");
        
        findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
			}
		});
    }
        
}
