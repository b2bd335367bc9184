package dev.lansaza.davy.ui.screens.anime

class AnimeDescriptionContentTypeLookup(
    private val contentType: (String) -> Any?,
    private val items: List<String>
) : (Int) -> Any? {
    /**
     * The content type depends on the genre text at [index], not on the index itself.
     */
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
