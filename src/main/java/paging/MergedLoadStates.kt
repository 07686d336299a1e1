/*
 * The Kotlin form of LoadStatesMergerKt.asMergedLoadStates: a paging adapter's combined load
 * states as one LoadStates stream.
 */
package paging

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadStates
import app.paging.merge.LoadStatesMergerKt
import kotlinx.coroutines.flow.Flow

fun Flow<CombinedLoadStates>.asMergedLoadStates(): Flow<LoadStates> = LoadStatesMergerKt.asMergedLoadStates(this)
