/*
 * Runs the work behind a click in the room game dialog. It calls onGameClick with fromRoom true
 * before the report is built, so opening the game has already started if reporting throws.
 */
package com.galviza.game.fragment;

import com.galviza.audiolive.common.report.ReportBuilder;

import game.Game;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class GameDialogClickAction
        extends Lambda
        implements Function0 {
    public final GameListDialogFragment fragment;
    public final Game game;

    public GameDialogClickAction(GameListDialogFragment gameListDialogFragment, Game game) {
        super(0);
        this.fragment = gameListDialogFragment;
        this.game = game;
    }

    @Override
    public Object invoke() {
        ((GameCenterViewModel) this.fragment.gameCenterViewModel.getValue()).onGameClick(this.game, true);
        // Uses the same type rule as the game center report, with refer game_dialog and the
        // current room title and id added as extras; either extra may be null.
        new ReportBuilder()
                .eventName("game_click")
                .actionParam("0".equals(this.game.getType()) ? "self" : "other")
                .itemId("0".equals(this.game.getType()) ? this.game.getGameId() : this.game.getAccesskey())
                .refer("game_dialog")
                .extra(this.fragment.getCommonViewModel().roomTitle.getValue())
                .extra1(this.fragment.getCommonViewModel().roomId.getValue())
                .send();
        return Unit.INSTANCE;
    }

}
