package dev.lansaza.davy.ui.screens.anime

class AnimeDescriptionContentTypeLookup(
    private val contentType: (String) -> Any?,
    private val items: List<String>
) : (Int) -> Any? {
    /**
     * The content type depends on the genre text at p1, not on p1 itself.
     */
    override fun invoke(p1: Int): Any? {
        return contentType(items[p1])
    }
}
