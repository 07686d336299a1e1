/*
 * Shows Game items in a RecyclerView through SimpleAdapter, which receives the diff callback at
 * construction. Each row's child views are looked up by ID when its holder is created and wrapped
 * in an ItemGameCenterBinding. bind then fills in the cover image and name. Row taps go to the
 * onItemClick function given by the caller, which is handed to every ViewHolder.
 */
package com.galviza.game.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;
import app.callback3.ViewInflater;
import app.storage.ImageLoader;

import com.galviza.game.databinding.ItemGameCenterBinding;
import com.galviza.britenex.R;
import com.galviza.ui_component.adapter.SimpleAdapter;
import com.galviza.ui_component.widget.CircleImageView;

import game.Game;

import java.util.List;

import kotlin.Unit;

import app.click2.ClickHandler;

import kotlin.jvm.functions.Function1;

public final class GameCenterListAdapter extends SimpleAdapter {
    /**
     * Two games count as the same item when their game IDs are equal, and as unchanged when the
     * Game objects are equal. A game that keeps its ID but changes its name is therefore updated
     * in place, not removed and reinserted.
     */
    public static final DiffUtil.ItemCallback<Game> diffCallback = new DiffUtil.ItemCallback() {
        
        @Override //androidx.recyclerview.widget.DiffUtil.ItemCallback
        public boolean areContentsTheSame(Object obj, Object obj2) {
            Game game = (Game) obj;
            Game newItem = (Game) obj2;
            Intrinsics.checkNotNullParameter(game, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(game, newItem);
        }

        @Override //androidx.recyclerview.widget.DiffUtil.ItemCallback
        public boolean areItemsTheSame(Object obj, Object obj2) {
            Game game = (Game) obj;
            Game newItem = (Game) obj2;
            Intrinsics.checkNotNullParameter(game, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(game.getGameId(), newItem.getGameId());
        }
    };
    /**
     * Click callback shared by every holder this adapter creates; the constructor casts the
     * wildcard type away.
     */
    public final Function1<Game, Unit> onItemClick;

    public GameCenterListAdapter(Function1<? super Game, Unit> function1) {
        super(diffCallback);
        this.onItemClick = (Function1<Game, Unit>) function1;
    }

    
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = ViewInflater.inflateView(viewGroup, "parent", R.layout.item_game_center, viewGroup, false);
        // missingId is moved forward before each lookup, so when a lookup returns null it names
        // that view. For example, if aa and cover are found but name is absent, the exception text
        // ends with the resource name of R.id.name.
        int missingId = R.id.aa;
        View overlay = ViewBindings.findChildViewById(view, R.id.aa);
        if (overlay != null) {
            missingId = R.id.cover;
            CircleImageView cover = (CircleImageView) ViewBindings.findChildViewById(view, R.id.cover);
            if (cover != null) {
                missingId = R.id.name;
                TextView name = (TextView) ViewBindings.findChildViewById(view, R.id.name);
                if (name != null) {
                    missingId = R.id.stay_tuned_text;
                    TextView stayTuned = (TextView) ViewBindings.findChildViewById(view, R.id.stay_tuned_text);
                    if (stayTuned != null) {
                        // The second TextView argument is the one found under
                        // R.id.stay_tuned_text.
                        ItemGameCenterBinding inflate = new ItemGameCenterBinding((ConstraintLayout) view, overlay, cover,
                                name, stayTuned);
                        return new ViewHolder(inflate, this.onItemClick);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // A missing child is fatal here: the exception names the first view in lookup order that
        // was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final class ViewHolder extends BaseViewHolder {
        public static final int VIEW_TYPE = 0;
        public final ItemGameCenterBinding binding;

        public ViewHolder(ItemGameCenterBinding itemGameCenterBinding, Function1<? super Game, Unit> function1) {
            super(itemGameCenterBinding.getRoot());
            Intrinsics.checkNotNullParameter(function1, "onClick");
            this.binding = itemGameCenterBinding;
            Intrinsics.checkNotNullExpressionValue(itemGameCenterBinding.getRoot(), "binding.root");
            // ClickHandler is given this holder together with the callback.
            this.itemView.setOnClickListener(new ClickHandler(this, function1));
        }

        @Override // com.galviza.ui_component.adapter.SimpleAdapter.BaseViewHolder
        public void bind(Object obj, List list) {
            Game game = (Game) obj;
            Intrinsics.checkNotNullParameter(game, "item");
            ItemGameCenterBinding itemGameCenterBinding = this.binding;
            CircleImageView circleImageView = itemGameCenterBinding.cover;
            Intrinsics.checkNotNullExpressionValue(circleImageView, "cover");
            // The same default drawable is passed for both drawable arguments of ImageLoader.load.
            ImageLoader.load(circleImageView, game.getCoverUrl(), R.drawable.ic_default_long, R.drawable.ic_default_long);
            TextView textView = itemGameCenterBinding.name;
            textView.setText(game.getName());
        }
    }
}
