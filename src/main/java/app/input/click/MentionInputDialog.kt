/*
 * Shows a text input dialog and routes clicks on its confirm button, outside area and input panel
 * to separate listener objects. insertMention turns a tag item into a mention. It clears the
 * field, builds a regex for the tag header, the literal tag text and a trailing space, and
 * registers the item with the MentionEditText. It then writes the same text at the cursor.
 * mentionIndex goes back to 0 on every dismiss.
 */
package app.input.click

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.math.MathUtils
import com.galviza.audiolive.common.data.custommsg.CustomRoomMessage
import com.galviza.britenex.R
import com.galviza.ui_component.widget.ait.MentionEditText
import tagging.AbstractTagItem
import java.util.regex.Pattern

/**
 * 评论 @dialog.
 */
class MentionInputDialog : Dialog {

    companion object {
        const val DEFAULT_TYPE = 0
    }

    @JvmField val inputField: EditText
    @JvmField val inputMethodManager: InputMethodManager
    @JvmField var sendListener: MessageSendListener? = null
    @JvmField var mentionIndex = 0

    constructor(context: Context) : super(context, R.style.TRTCLantaRenInputDialog) {
        setContentView(R.layout.trtcvoiceroom_dialog_input_text)
        inputField = findViewById<EditText>(R.id.et_input_message)!!
        inputMethodManager = context.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        findViewById<View>(R.id.confrim_btn)!!.setOnClickListener(
            DispatchClickListener(this, context)
        )
        // The outside area gets flag 0 and the input panel flag 1, so the shared listener class
        // can tell the two apart.
        findViewById<RelativeLayout>(R.id.rl_outside_view)!!.setOnClickListener(
            InputDialogClickListener(this, 0)
        )

        val inputView = findViewById<LinearLayout>(R.id.rl_inputdlg_view)!!
        inputView.addOnLayoutChangeListener(DialogLayoutListener(this))
        inputView.setOnClickListener(
            InputDialogClickListener(this, 1)
        )
    }

    override fun dismiss() {
        super.dismiss()
        mentionIndex = 0
    }

    override fun show() {
        super.show()
        inputField.requestFocus()
    }

    fun insertMention(tagInfo: AbstractTagItem) {
        inputField?.apply {
            if (this is MentionEditText) {
                // Clearing first leaves the text length at 0, so the tag-header check below is
                // skipped and the mention becomes the whole text.
                setText("")
            }
            val et = inputField
            if (et is MentionEditText) {
                val tagHeader = tagInfo.tagHeader
                val tagText = tagInfo.text
                var tagTarget = tagText

                // Escape regex metacharacters so the tag text matches literally
                val nfs = arrayOf("\\", "$", "(", ")", "*", "+", ".", "[", "]", "?", "^", "{", "}", "|")
                if (!TextUtils.isEmpty(tagTarget)) {
                    // Backslash comes first in the list, so the backslashes added for later
                    // characters are never escaped a second time.
                    for (i in nfs.indices) {
                        val nf = nfs[i]
                        if (tagTarget.contains(nf)) {
                            tagTarget = tagTarget.replace(nf, "\\$nf")
                        }
                    }
                }

                // For example, header "@" and text "a+b" give tagTarget a\+b and the pattern
                // @(a\+b) followed by a space, which matches only that literal mention.
                tagInfo.pattern = Pattern.compile("$tagHeader($tagTarget) ")
                et.mentionTypes.add(tagInfo)

                val mentionEditText = et
                val editable = mentionEditText.text
                editable?.apply {
                    // The trailing space matches the space at the end of the pattern, so the
                    // inserted text can be found by it again.
                    val inputContent = "$tagHeader$tagText" + " "
                    val end = mentionEditText.selectionEnd
                    val start = mentionEditText.selectionStart
                    // A typed tag header can only sit just before a collapsed cursor that is past
                    // the first character; when text is selected, the selection is replaced
                    // instead.
                    if (start == end && start > 0 && length > 0) {
                        val index = start - 1
                        // Replace an already typed tag header instead of doubling it
                        if (get(MathUtils.clamp(index, 0, length - 1)).toString() == tagHeader) {
                            replace(index, end, inputContent)
                        } else {
                            replace(start, end, inputContent)
                        }
                    } else {
                        replace(start, end, inputContent)
                    }
                }
            }
        }
    }

    interface MessageSendListener {
        fun onMessageSend(msg: CustomRoomMessage)
    }
}
