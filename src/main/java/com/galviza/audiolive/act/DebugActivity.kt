/*
 * Shows a debug screen that reports whether the app runs against the test or live server and the
 * device user agent, and offers actions to open a chat short link, switch servers and copy the
 * user agent. onCreate reads the user agent once, builds the report text, and then wires the
 * button listeners, which capture both the raw and the line-split user agent. Switching servers
 * flips ServerConfig.testMode through initServer, logs out when a login service is registered,
 * closes the task's activities and restarts the main screen by class name.
 */
package com.galviza.audiolive.act

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.buildSpannedString
import androidx.core.text.color

import com.alibaba.android.arouter.facade.annotation.Route
import com.netease.plugin.webcontainer.BundleContextFactory
import com.galviza.audiolive.databinding.ActivityDebugBinding

import app.util5.ServiceLocator
import com.galviza.audiolive.common.service.LoginService
import app.util5.StatusBarHelper

import app.gameconfig.ServerConfig

import titlebar.addTitleBarToActivity

@Route(path = "/app/DebugActivity")
class DebugActivity : AppCompatActivity() {
    companion object {
        const val FLAG_NONE = 0
    }

    private val binding by lazy {
        ActivityDebugBinding.inflate(layoutInflater)
    }

    /**
     * Puts the text on the system clipboard as plain text with no label, then shows a long toast
     * that echoes the copied text.
     */
    fun copyToClipboard(text: String) {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
        Toast.makeText(this, "复制成功:$text", Toast.LENGTH_LONG).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        addTitleBarToActivity(this)
        val param1 = intent?.getStringExtra("param1")
        StatusBarHelper.showStatusBar(this)
        val ua = BundleContextFactory.getInstance().appInfoService.userAgent
        // Every space becomes a line break, so each user-agent token sits on its own line; for
        // example "A/1 B/2" becomes two lines.
        val newUa = ua.replace(" ", "\n")
        // Each raw string ends with an empty "|" margin line, so after trimMargin every appended
        // entry ends in a line break that separates it from the next.
        binding.tv.text = buildSpannedString {
            append(
                """当前环境：${if (ServerConfig.testMode) "测试" else "线上"}
                    |
                """.trimMargin()
            )
            append(
                """打包环境：BuildConfig.RELEASE
                    |
                """.trimMargin()
            )
            // Only the user-agent entry is drawn in red.
            color(Color.RED) {
                append(
                    """userAgent:$newUa
                        |
                    """.trimMargin()
                )
            }
        }
        binding.btnOpenUrl.setOnClickListener {
            startActivity(Intent().apply {
                action = Intent.ACTION_VIEW
                // The typed text is appended to a fixed chat path and passed through
                // ShortLinkUtil, and the resulting uri is opened with ACTION_VIEW by whichever app
                // handles it.
                data = ShortLinkUtil.parseShortLink("https://app.example/index.html/chat/${binding.etShortLink.text.toString()}").uri
            })
        }
        binding.switchTest.setOnClickListener {
            val newVal = !ServerConfig.testMode
            // The server is switched to the opposite of the current mode before any logout or
            // restart, so the restarted screens start in the new mode.
            ServerConfig.initServer(newVal)
            ServiceLocator.getService(LoginService::class.java)?.signOut()
            // Closes this activity and every activity below it in the task, so the new main screen
            // starts with no back stack.
            finishAffinity()
            startActivity(Intent().also {
                it.setClassName(this.packageName, "com.ids.c16.aiverse.main.MainActivity")
            })
        }
        // Copies the newline-split form of the user agent.
        binding.copyUA.setOnClickListener {
            copyToClipboard(newUa)
        }
        binding.copyDeviceid.setOnClickListener {
            copyToClipboard(ua)
        }
    }
}
