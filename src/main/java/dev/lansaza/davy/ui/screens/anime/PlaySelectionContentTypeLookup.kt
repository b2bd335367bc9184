package dev.lansaza.davy.ui.screens.anime

class PlaySelectionContentTypeLookup(
    private val contentType: (Int) -> Any?,
    private val items: List<Int>
) : (Int) -> Any? {
    /**
     * The content type depends on the item value at p1, not on p1 itself.
     */
    override fun invoke(p1: Int): Any? {
        return contentType(items[p1])
    }
}
