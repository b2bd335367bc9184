package dev.lansaza.davy.ui.screens.anime

class PlaySelectionContentTypeLookup(
    private val contentType: (Int) -> Any?,
    private val items: List<Int>
) : (Int) -> Any? {
    /**
     * The content type depends on the item value at [index], not on the index itself.
     */
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
