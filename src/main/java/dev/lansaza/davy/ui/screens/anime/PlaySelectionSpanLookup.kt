package dev.lansaza.davy.ui.screens.anime

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class PlaySelectionSpanLookup(
    private val span: LazyGridItemSpanScope.(Int) -> GridItemSpan,
    private val items: List<Int>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    /**
     * Runs span in the grid's span scope, so it can use maxLineSpan for the value at [index].
     */
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        return scope.span(items[index])
    }
}
