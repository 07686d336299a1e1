/*
 * Invites the user onto a free seat, showing who invites (extra_name, extra_avatar). Accepting
 * runs the action given at construction (taking the seat) through listener and closes the
 * dialog; the close button runs listener's onCancel and closes it too. Both clicks go through the
 * app's click dispatchers, which call listener and then dismiss.
 */
package com.galviza.func.lantaren.ui.room.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import app.newbie.ViewClickListener
import app.support.GlideImageLoader
import com.galviza.britenex.R
import com.galviza.func.lantaren.databinding.DialogInviteOnMicBinding
import pk.ClickDispatcher

class InviteOnMicDialog(confirm: () -> Unit) : AppCompatDialogFragment() {
    companion object {
        const val DEFAULT_INT = 0
    }

    interface InviteOnMicListener {
        fun onConfirm()
        fun onCancel()
    }

    @JvmField
    var listener: InviteOnMicListener? = object : InviteOnMicListener {
        override fun onConfirm() {
            confirm()
        }

        override fun onCancel() {
        }
    }

    private val binding by lazy {
        DialogInviteOnMicBinding.inflate(layoutInflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.nameText.text = arguments?.getString("extra_name").orEmpty()
        GlideImageLoader.loadImageWithPlaceholder(
            context,
            arguments?.getString("extra_avatar"),
            binding.avatarImage,
            R.drawable.ic_default,
            R.drawable.ic_default
        )
        binding.inviteButton.setOnClickListener(ClickDispatcher(this))
        binding.closeImage.setOnClickListener(ViewClickListener(this))
    }
}
