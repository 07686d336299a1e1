/*
 * Click callback for the room game dialog. It casts the clicked item to Game and passes a
 * GameDialogClickAction to ImageLoader.throttleClick, along with this fragment and the value
 * 1000L.
 */
package com.galviza.game.fragment;

import app.storage.ImageLoader;

import game.Game;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class GameDialogItemClickHandler
        extends Lambda
        implements Function1 {
    public final GameListDialogFragment fragment;

    public GameDialogItemClickHandler(GameListDialogFragment gameListDialogFragment) {
        super(1);
        this.fragment = gameListDialogFragment;
    }

    @Override
    public Object invoke(Object item) {
        Game game = (Game) item;
        ImageLoader.throttleClick(this.fragment, 1000L, new GameDialogClickAction(this.fragment, game));
        return Unit.INSTANCE;
    }
}
