/*
 * Click callback for the game center list. It casts the clicked item to Game and passes a
 * GameClickAction to ImageLoader.throttleClick, along with this fragment and the value 1000L,
 * instead of running the action directly.
 */
package com.galviza.game.fragment;

import app.storage.ImageLoader;

import game.Game;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class GameItemClickHandler
        extends Lambda
        implements Function1 {
    public final GameCenterSubFragment fragment;

    public GameItemClickHandler(GameCenterSubFragment gameCenterSubFragment) {
        super(1);
        this.fragment = gameCenterSubFragment;
    }

    @Override
    public Object invoke(Object item) {
        Game game = (Game) item;
        ImageLoader.throttleClick(this.fragment, 1000L, new GameClickAction(game, this.fragment));
        return Unit.INSTANCE;
    }
}
