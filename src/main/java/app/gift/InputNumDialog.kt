/*
 * Shows a number-entry dialog: the soft keyboard opens when it is built and focus moves to the
 * field on show. A text watcher clamps what is typed. Clicks on the confirm button, the outer
 * layout and the input panel go to separate listeners. Dismissing resets currentNum to
 * DEFAULT_NUM.
 */
package app.gift

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.input.click.DialogLayoutListener
import app.input.click.InputDialogClickListener
import app.newbie.ViewClickListener
import app.support.SoftInputUtils
import com.galviza.britenex.R

class InputNumDialog : Dialog {

    @JvmField
    var currentNum = DEFAULT_NUM

    @JvmField
    val inputView: EditText

    @JvmField
    var listener: OnInputListener? = null

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        setContentView(R.layout.trtcvoiceroom_dialog_input_num)

        inputView = findViewById<View>(R.id.et_input_message) as EditText
        // The keyboard is requested at construction, before show(), and show() then focuses the
        // field.
        SoftInputUtils.showSoftInput2(inputView)

        inputView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // No leading zero, and at most 999.
                if (s?.startsWith("0") == true) {
                    // Editing the Editable inside afterTextChanged runs the watchers again, so
                    // "007" becomes "07" and then "7" over repeated calls.
                    s.replace(0, 1, "")
                } else {
                    val num = if (!s.isNullOrEmpty()) {
                        try {
                            s.toString().toLong()
                        } catch (e: Exception) {
                            // Digits too long for a Long count as over the limit; other text that
                            // does not parse counts as 0, so it is never clamped.
                            if (s.toString().all { it.isDigit() }) Long.MAX_VALUE else 0L
                        }
                    }else 0L
                    if (num > 999) {
                        // Typing "1234" replaces the text with "999". The watcher then runs again
                        // and sees 999, which is not over the limit, so it stops.
                        inputView.setText("999")
                        // setText leaves the cursor at the start, so this moves it to the end.
                        inputView.setSelection(inputView.text.length)
                    }
                }
            }

        })


        findViewById<View>(R.id.confrim_btn)?.setOnClickListener(ViewClickListener(this))

        (findViewById<View>(R.id.rl_outside_view) as RelativeLayout)
            .setOnClickListener(InputDialogClickListener(this, 0))
        (findViewById<View>(R.id.rl_inputdlg_view) as LinearLayout).apply {
            // The second argument tells the shared click listener which area was tapped: 0 for the
            // outer layout, 1 for the input panel.
            addOnLayoutChangeListener(DialogLayoutListener(this@InputNumDialog))

            setOnClickListener(
                InputDialogClickListener(
                    this@InputNumDialog,
                    1
                )
            )

        }
    }

    override fun dismiss() {
        super.dismiss()
        currentNum = DEFAULT_NUM
    }

    override fun show() {
        super.show()
        inputView.requestFocus()
    }

    interface OnInputListener {
        fun onInput(input: String)
    }

    companion object {
        const val DEFAULT_NUM = 0
    }
}
