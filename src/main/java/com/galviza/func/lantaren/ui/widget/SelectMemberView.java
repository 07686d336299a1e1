/*
 * Declares a bottom-sheet dialog holding a RecyclerView adapter for selectable members.
 * onCreateViewHolder inflates one trtcvoiceroom_item_select row per holder, and MemberViewHolder
 * looks up that row's name text, avatar image and invite button when it is built.
 */
package com.galviza.func.lantaren.ui.widget;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callback3.LayoutInflaterUtils;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.galviza.britenex.R;

public class SelectMemberView extends BottomSheetDialog {

    public static class ListAdapter extends RecyclerView.Adapter {
        @Override
        public int getItemCount() {
            throw null;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder v, int i) {
            final MemberViewHolder memberViewHolder = (MemberViewHolder) v;
            throw null;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // The view type i is ignored, so every row uses the same layout and the same holder
            // class.
            return new MemberViewHolder(LayoutInflaterUtils.inflateView(viewGroup, R.layout.trtcvoiceroom_item_select, viewGroup, false));
        }

        public class MemberViewHolder extends RecyclerView.ViewHolder {
            public Button inviteButton;

            /**
             * The children are looked up once per holder rather than on every bind; findViewById
             * returns null for any id the row layout lacks.
             */
            public MemberViewHolder(View view) {
                super(view);
                TextView nameView = (TextView) view.findViewById(R.id.tv_user_name);
                inviteButton = (Button) view.findViewById(R.id.btn_invite_anchor);
                ImageView avatarImage = (ImageView) view.findViewById(R.id.iv_avatar);
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    protected SelectMemberView() {
        super(null);
    }

}
