/*
 * Lists music tracks. Each row shows a name and icons that switch between an idle and a playing
 * look, or a delete checkbox while editMode is on. The shared DIFF_CALLBACK matches rows by
 * musicId. When only the delete mark or the playing flag changed, it hands ViewHolder.bind a
 * string payload, so only those views are updated instead of the whole row. onCreateViewHolder
 * checks each required child view before building the binding, and every holder shares the
 * adapter's onItemClick callback and reads its editMode at bind time.
 */
package com.galviza.func.lantaren.ui.room.adapter;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.fentedex.news.activity.ActionClickListener2;
import com.galviza.func.lantaren.databinding.ItemMusicListBinding;
import com.galviza.britenex.R;
import com.galviza.ui_component.adapter.SimpleAdapter;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import app.support.GlideImageLoader;

import kotlin.jvm.functions.Function2;

import app.callback3.ViewInflater;

import app.model3.MusicData;

public final class MusicListAdapter extends SimpleAdapter {
    public static final DiffUtil.ItemCallback<MusicData> DIFF_CALLBACK = new DiffUtil.ItemCallback() {
        @Override
        public boolean areContentsTheSame(Object oldObject, Object newObject) {
            MusicData oldItem = (MusicData) oldObject;
            MusicData newItem = (MusicData) newObject;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Compares whole MusicData values, so any field change counts as new content and leads
            // on to getChangePayload.
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldObject, Object newObject) {
            MusicData oldItem = (MusicData) oldObject;
            MusicData newItem = (MusicData) newObject;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Rows are matched by musicId alone, so a renamed track with the same id updates in
            // place instead of moving.
            return oldItem.musicId == newItem.musicId;
        }

        @Override
        public Object getChangePayload(Object oldObject, Object newObject) {
            MusicData oldItem = (MusicData) oldObject;
            MusicData newItem = (MusicData) newObject;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // A pendingDelete change with the same isPlaying and name gives "delete". A change to
            // only isPlaying gives "isPlaying". Any other change gives Boolean false, which bind
            // does not recognize and answers with a full rebind; for example, a name change alone
            // yields false.
            return oldItem.pendingDelete != newItem.pendingDelete ? (oldItem.isPlaying == newItem.isPlaying && Intrinsics.areEqual(oldItem.name, newItem.name) ? "delete" : false) : (oldItem.isPlaying != newItem.isPlaying ? "isPlaying" : false);
        }
    };
    /**
     * Read only during a full bind, so a change reaches a row only when that row is next fully
     * rebound.
     */
    public boolean editMode;
    public final Function2<MusicData, Boolean, Unit> onItemClick;

    public MusicListAdapter(Function2<? super MusicData, ? super Boolean, Unit> onItemClick) {
        super(DIFF_CALLBACK);
        // Unchecked cast: the wildcard-typed callback is stored under exact type arguments.
        this.onItemClick = (Function2<MusicData, Boolean, Unit>) onItemClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflateView(parent, "parent", R.layout.item_music_list, parent, false);
        // missingId always names the child currently being looked up, so the error after the chain
        // reports the first view that was absent.
        int missingId = com.appsflyer.R.id.checkbox;
        CheckBox checkbox = ViewBindings.findChildViewById(view, com.appsflyer.R.id.checkbox);
        if (checkbox != null) {
            missingId = com.appsflyer.R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(view, com.appsflyer.R.id.icon);
            if (icon != null) {
                missingId = R.id.icon_play;
                ImageView iconPlay = ViewBindings.findChildViewById(view, R.id.icon_play);
                if (iconPlay != null) {
                    missingId = R.id.name;
                    TextView name = ViewBindings.findChildViewById(view, R.id.name);
                    if (name != null) {
                        missingId = R.id.name_play;
                        TextView namePlay = ViewBindings.findChildViewById(view, R.id.name_play);
                        if (namePlay != null) {
                            // Children are passed in the order checkbox, icon, icon_play, name,
                            // name_play; the root must be a ConstraintLayout for the cast.
                            ItemMusicListBinding binding = new ItemMusicListBinding((ConstraintLayout) view, checkbox, icon, iconPlay, name, namePlay);
                            Function2<MusicData, Boolean, Unit> onItemClick = this.onItemClick;
                            return (RecyclerView.ViewHolder) (new ViewHolder(binding, onItemClick));
                        }
                    }
                }
            }
        }

        Resources resources = view.getResources();
        String resourceName = resources.getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    public final class ViewHolder extends BaseViewHolder {
        private final ItemMusicListBinding binding;
        public static final int DEFAULT_INDEX = 0;

        @Override
        public void bind(Object data, List payloads) {
            MusicData item = (MusicData) data;
            Intrinsics.checkNotNullParameter(item, "item");

            // A null or empty payload list means a full bind; a non-empty one is applied payload
            // by payload.
            boolean fineBind = false;
            if (payloads == null) {
                fineBind = true;
            } else {
                fineBind = payloads.isEmpty();
            }

            if (!fineBind && payloads != null) {
                Iterator iterator = payloads.iterator();
                while (iterator.hasNext()) {
                    Object payload = iterator.next();
                    if (Intrinsics.areEqual(payload, "delete")) {
                        // Only the checkbox tracks pendingDelete, so a delete payload leaves the
                        // names and icons untouched.
                        this.binding.checkBox.setChecked(item.pendingDelete);
                    } else if (Intrinsics.areEqual(payload, "isPlaying")) {
                        TextView nameView = this.binding.firstText;
                        Intrinsics.checkNotNullExpressionValue(nameView, "binding.name");
                        // Visibility codes are the View constants 0 visible, 4 invisible and 8
                        // gone. The two name views swap using INVISIBLE, which keeps each view's
                        // space in the layout, so the row does not shift when playback starts or
                        // stops.
                        nameView.setVisibility((item.isPlaying ? 4 : 0));
                        nameView = this.binding.secondText;
                        Intrinsics.checkNotNullExpressionValue(nameView, "binding.namePlay");
                        nameView.setVisibility((item.isPlaying ? 0 : 4));
                        if (item.isPlaying) {
                            // While playing, secondImage shows a GIF asset loaded through Glide;
                            // otherwise it shows a static drawable.
                            GlideImageLoader.loadImageIntoView(this.binding.secondImage, "file:///android_asset/music_playing.gif");
                        } else {
                            this.binding.secondImage.setImageResource(R.drawable.ic_room_music_play);
                        }
                        this.binding.firstImage.setImageResource(item.isPlaying ? R.drawable.icon_room_music_playing : R.drawable.icon_room_music);
                    } else {
                        // any other payload needs a full rebind
                        fineBind = true;
                    }
                }
            }

            // This is also reached after some payloads were applied, if one of them was unknown;
            // the full bind then sets those same views again from the item.
            if (fineBind) {
                ItemMusicListBinding binding = this.binding;
                MusicListAdapter adapter = MusicListAdapter.this;
                binding.firstText.setText(item.name);
                this.binding.secondText.setText(item.name);
                this.binding.checkBox.setChecked(item.pendingDelete);
                ImageView icon = this.binding.firstImage;
                Intrinsics.checkNotNullExpressionValue(icon, "icon");
                // In edit mode both icons are GONE and the checkbox is VISIBLE; outside edit mode
                // it is the reverse, so a row never shows icons and checkbox together.
                icon.setVisibility((adapter.editMode ? 8 : 0));

                ImageView iconPlay = this.binding.secondImage;
                Intrinsics.checkNotNullExpressionValue(iconPlay, "iconPlay");
                iconPlay.setVisibility((adapter.editMode ? 8 : 0));
                CheckBox checkbox = this.binding.checkBox;
                Intrinsics.checkNotNullExpressionValue(checkbox, "checkbox");
                checkbox.setVisibility((adapter.editMode ? 0 : 8));
                TextView nameView = this.binding.firstText;
                Intrinsics.checkNotNullExpressionValue(nameView, "binding.name");
                // Same swap as the isPlaying payload: for example, isPlaying true makes firstText
                // INVISIBLE and secondText VISIBLE.
                nameView.setVisibility((item.isPlaying ? 4 : 0));

                nameView = this.binding.secondText;
                Intrinsics.checkNotNullExpressionValue(nameView, "binding.namePlay");
                nameView.setVisibility((item.isPlaying ? 0 : 4));
                this.binding.firstImage.setImageResource(item.isPlaying ? R.drawable.icon_room_music_playing : R.drawable.icon_room_music);
                if (item.isPlaying) {
                    GlideImageLoader.loadImageIntoView(this.binding.secondImage, "file:///android_asset/music_playing.gif");
                } else if (!item.isPlaying) {
                    this.binding.secondImage.setImageResource(R.drawable.ic_room_music_play);
                }
            }
        }

        public ViewHolder(ItemMusicListBinding binding, Function2<? super MusicData, ? super Boolean, Unit> onItemClick) {
            super(binding.rootLayout);
            this.binding = binding;
            // The click listener is built once per holder from the holder, the shared callback and
            // the adapter, not on each bind.
            this.itemView.setOnClickListener(new ActionClickListener2(this, onItemClick, MusicListAdapter.this));
        }
    }
}
