/*
 * A bottom sheet offering view photo, choose from album, take photo and cancel, which forwards the
 * choice to an AvatarPickListener. The optional "KEY_SHOW_VIEW_PHOTO" argument is read in
 * onCreate. onViewCreated then uses it to show or hide the view-photo row. Every option closes the
 * sheet. A missing listener just means the sheet dismisses without any callback.
 */
package com.fentedex.news.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.galviza.britenex.R;

public class ChangeAvatarDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * Stays true when there are no arguments or the key is absent.
     */
    public boolean showViewPhoto = true;
    /**
     * The caller assigns this directly. It is a plain field that is not read from the arguments,
     * so every handler checks it for null.
     */
    public AvatarPickListener listener;

    public interface AvatarPickListener {
        void onViewPhoto();

        void onTakePhoto();

        void onChooseAlbum();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied in onCreate so the theme is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        if (getArguments() != null) {
            showViewPhoto = getArguments().getBoolean("KEY_SHOW_VIEW_PHOTO", true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.more_fragment_change_avatar_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView tvViewPhoto = view.findViewById(R.id.tv_view_photo);
        TextView tvChooseAlbum = view.findViewById(R.id.tv_choose_album);
        TextView tvTakePhoto = view.findViewById(R.id.tv_take_photo);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);

        // Hidden with GONE so the remaining rows close up instead of leaving a gap.
        tvViewPhoto.setVisibility(showViewPhoto ? View.VISIBLE : View.GONE);
        tvViewPhoto.setOnClickListener(this);
        tvChooseAlbum.setOnClickListener(this);
        tvTakePhoto.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each action row notifies the listener first and then dismisses. Cancel only dismisses,
        // and clicks from other views are ignored.
        switch (v.getId()) {
            case R.id.tv_view_photo:
                if (listener != null) {
                    listener.onViewPhoto();
                }
                dismiss();
                break;
            case R.id.tv_choose_album:
                if (listener != null) {
                    listener.onChooseAlbum();
                }
                dismiss();
                break;
            case R.id.tv_take_photo:
                if (listener != null) {
                    listener.onTakePhoto();
                }
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }
}
