package dev.lansaza.davy.ui.screens.anime

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class PlaySelectionSpanLookup(
    private val span: LazyGridItemSpanScope.(Int) -> GridItemSpan,
    private val items: List<Int>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    /**
     * Runs span in the grid's span scope, so it can use maxLineSpan for the value at p2.
     */
    override fun invoke(p1: LazyGridItemSpanScope, p2: Int): GridItemSpan {
        return p1.span(items[p2])
    }
}
