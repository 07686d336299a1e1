/*
 * Shows Game items in a RecyclerView through SimpleAdapter, with each row built from an
 * ItemGameBinding holding an icon and a name. Holders are created with the adapter's click
 * function, and bind fills the icon from the game's cover URL and the text from its name. Items
 * are compared by game ID for identity and by Game equality for content.
 */
package com.galviza.game.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;
import app.callback3.ViewInflater;
import app.storage.ImageLoader;
import app.input.click.DispatchClickListener;

import com.galviza.game.databinding.ItemGameBinding;
import com.galviza.britenex.R;
import com.galviza.ui_component.adapter.SimpleAdapter;

import game.Game;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class GameListAdapter extends SimpleAdapter {
    /**
     * Identity rests on getGameId, and content on full equality, so a game whose ID is unchanged
     * but whose fields differ gets a rebind rather than a move.
     */
    public static final DiffUtil.ItemCallback<Game> diffCallback = new DiffUtil.ItemCallback() {
        
        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public boolean areContentsTheSame(Object obj, Object obj2) {
            Game game = (Game) obj;
            Game newItem = (Game) obj2;
            Intrinsics.checkNotNullParameter(game, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(game, newItem);
        }

        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public boolean areItemsTheSame(Object obj, Object obj2) {
            Game game = (Game) obj;
            Game newItem = (Game) obj2;
            Intrinsics.checkNotNullParameter(game, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(game.getGameId(), newItem.getGameId());
        }
    };
    /**
     * Click callback passed to each ViewHolder built by onCreateViewHolder.
     */
    public final Function1<Game, Unit> onItemClick;

    public GameListAdapter(Function1<? super Game, Unit> function1) {
        super(diffCallback);
        this.onItemClick = (Function1<Game, Unit>) function1;
    }

    
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = ViewInflater.inflateView(viewGroup, "parent", R.layout.item_game, viewGroup, false);
        // The icon is looked up under com.appsflyer.R.id.icon, while the name uses the app's own
        // R.id.name. missingId holds whichever ID is being tried, so the exception names the first
        // absent view.
        int missingId = com.appsflyer.R.id.icon;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(view, com.appsflyer.R.id.icon);
        if (icon != null) {
            missingId = R.id.name;
            TextView name = (TextView) ViewBindings.findChildViewById(view, R.id.name);
            if (name != null) {
                // The root is cast to ConstraintLayout, so the layout's root must be one.
                ItemGameBinding inflate = new ItemGameBinding((ConstraintLayout) view, icon, name);
                return new ViewHolder(inflate, this.onItemClick);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // If the icon is missing, the message carries the icon ID's resource name, and the name
        // lookup is never tried.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final class ViewHolder extends BaseViewHolder {
        public static final int VIEW_TYPE = 0;
        public final ItemGameBinding binding;

        public ViewHolder(ItemGameBinding itemGameBinding, Function1<? super Game, Unit> function1) {
            super(itemGameBinding.getRoot());
            Intrinsics.checkNotNullParameter(function1, "onClick");
            this.binding = itemGameBinding;
            Intrinsics.checkNotNullExpressionValue(itemGameBinding.getRoot(), "binding.root");
            // DispatchClickListener is given this holder together with the callback.
            this.itemView.setOnClickListener(new DispatchClickListener(this, function1));
        }

        @Override // com.galviza.ui_component.adapter.SimpleAdapter.BaseViewHolder
        public void bind(Object obj, List list) {
            Game game = (Game) obj;
            Intrinsics.checkNotNullParameter(game, "item");
            ItemGameBinding itemGameBinding = this.binding;
            ImageView imageView = itemGameBinding.icon;
            Intrinsics.checkNotNullExpressionValue(imageView, "icon");
            // The cover URL is shown in the icon view, with the same transparent default drawable
            // passed for both drawable arguments.
            ImageLoader.load(imageView, game.getCoverUrl(), R.drawable.ic_default_transparent, R.drawable.ic_default_transparent);
            TextView textView = itemGameBinding.name;
            textView.setText(game.getName());
        }
    }
}
