/*
 * Runs the work behind a click in the game center list. It sends a game_click report with refer
 * game_center, then asks the shared view model to open the game with fromRoom false.
 */
package com.galviza.game.fragment;

import app.callback3.ReportHelper;

import game.Game;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class GameClickAction
        extends Lambda
        implements Function0 {
    public final Game game;
    public final GameCenterSubFragment fragment;

    public GameClickAction(Game game, GameCenterSubFragment gameCenterSubFragment) {
        super(0);
        this.game = game;
        this.fragment = gameCenterSubFragment;
    }

    @Override
    public Object invoke() {
        // Type "0" reports action "self" with the game id; any other type reports "other" with the
        // access key.
        ReportHelper
                .newReport("game_click")
                .actionParam("0".equals(this.game.getType()) ? "self" : "other")
                .itemId("0".equals(this.game.getType()) ? this.game.getGameId() : this.game.getAccesskey())
                .refer("game_center")
                .send();
        GameCenterSubFragment fragment = this.fragment;
        int defaultParam = GameCenterSubFragment.DEFAULT_PARAM;
        fragment.getGameCenterViewModel().onGameClick(this.game, false);
        return Unit.INSTANCE;
    }

}
