/*
 * The view model's two coroutine blocks, as it launches them in its scope: loading the game list
 * (GameListLoader) and opening a third-party game's web page (ThirdGameOpener).
 */
package com.galviza.game.fragment

import game.Game
import game.work.GameListLoader
import game.work.ThirdGameOpener
import kotlinx.coroutines.CoroutineScope

class GameListJob(
    private val showLoading: Boolean,
    private val viewModel: GameCenterViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = GameListLoader(scope, showLoading, viewModel).load()
}

class ThirdGameJob(
    private val game: Game,
    private val viewModel: GameCenterViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ThirdGameOpener(scope, game, viewModel).open()
}
