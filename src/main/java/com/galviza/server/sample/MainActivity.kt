/*
 * Starts a local web service when the screen opens and shows its address so a browser can reach
 * it. Start and stop go through ServerManager's context and service intent, with a loading dialog
 * shown meanwhile. ServerManager is itself registered as a receiver for the server's broadcast
 * action. A second receiver follows Wi-Fi and connectivity broadcasts to draw the signal level,
 * update the tip text and build serverUrl. onDestroy stops the service and unregisters both
 * receivers, so each registration in onCreate has a matching removal there.
 */
package com.galviza.server.sample

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.audiolive.common.base.BaseActivity
import com.galviza.britenex.R
import com.galviza.server.databinding.ActivityServerBinding
import app.util5.StatusBarHelper
import app.support.NetworkUtils
import titlebar.TitleBarUtils
import loading.LoadingDialog
import address.AddressUtils
import java.net.InetAddress

/**
 * 启动Server
 */
@Route(path = "/server_group/MainActivity")
class MainActivity : BaseActivity(), View.OnClickListener {

    companion object {
        /**
         * Used as the image level when the device has no BSSID, so the icon shows level 0.
         */
        const val DEFAULT_FLAGS = 0
    }

    private var loadingDialog: LoadingDialog? = null

    private lateinit var serverManager: ServerManager
    private var serverUrl: String? = null

    /**
     * Inflated on first access, which is the setContentView call in onCreate; the Wi-Fi receiver
     * also reads views through it.
     */
    private val binding: ActivityServerBinding by lazy { ActivityServerBinding.inflate(layoutInflater) }

    fun dismissDialog() {
        loadingDialog?.takeIf {
            it.isShowing
        }?.let {
            it.dismiss()
        }
    }

    fun showLoadingDialog() {
        // The dialog is created once and reused, and show is skipped while it is visible, so
        // repeated start or stop clicks never stack dialogs.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this)
        }
        if (!loadingDialog!!.isShowing) {
            loadingDialog?.show()
        }
    }

    /**
     * 点击事件相应
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_start -> {
                showLoadingDialog()
                serverManager.context.startService(serverManager.serviceIntent)
            }
            R.id.btn_stop -> {
                showLoadingDialog()
                serverManager.context.stopService(serverManager.serviceIntent)
            }
            R.id.btn_browse -> {
                // serverUrl stays null until a Wi-Fi broadcast yields a non-empty local address,
                // so browse does nothing before that.
                if (!TextUtils.isEmpty(serverUrl)) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(serverUrl)
                    startActivity(intent)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        StatusBarHelper.setColor(this, Color.BLACK, 0)
        TitleBarUtils.addTitleBarToActivity(this, 0, "", -1, 1)
        binding.btnBrowse.setOnClickListener(this)
        binding.btnStop.setOnClickListener(this)
        binding.btnStart.setOnClickListener(this)

        // Web服务管理
        serverManager = ServerManager(this)
        // 初始化AndServer
        val filter = IntentFilter("com.yanzhenjie.andserver.receiver")
        // Registered before the start click below, so this receiver is already in place when the
        // service is started.
        serverManager.context.registerReceiver(serverManager, filter)
        // Goes through onClick's btn_start branch, which shows the loading dialog and starts the
        // service.
        binding.btnStart.performClick()

        // Inside apply, this is the filter, and registerReceiver is the Activity's own method.
        IntentFilter().apply {
            addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
            addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
            addAction(WifiManager.RSSI_CHANGED_ACTION)
            addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            registerReceiver(receiver, this)
        }
    }

    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            var rssi: Int = DEFAULT_FLAGS
            val wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            wifiManager.connectionInfo.run {
                if (bssid != null)
                    // calculateSignalLevel with 5 levels returns 0 to 4, which matches the image
                    // levels; without a BSSID the level stays 0.
                    rssi = WifiManager.calculateSignalLevel(this.rssi, 5)
            }
            binding.iv.setImageLevel(rssi)

            val networkType = NetworkUtils.getNetworkType()
            // Only the exact string "WIFI" counts, so any other type, including null, shows the
            // connect prompt.
            val isWifi = "WIFI" == networkType
            val s = if (isWifi) getString(R.string.open_a_pc_browser_and_enter_the_above_address)
            else getString(R.string.please_connect_network)
            binding.tip.text = s
            if (isWifi) {
                val address: InetAddress? = AddressUtils.getLocalAddress()
                val ip = address?.hostAddress
                if (!TextUtils.isEmpty(ip)) {
                    serverUrl = "http://$ip:8080/"
                    binding.tvLink.text = serverUrl
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 停止Web服务
        serverManager.context.stopService(serverManager.serviceIntent)
        // 取消注册广播
        serverManager.context.unregisterReceiver(serverManager)
        // Pairs with the Activity-level registration in onCreate; ServerManager's own receiver is
        // removed through its context just above.
        unregisterReceiver(receiver)
    }

}
