package dev.lansaza.davy.ui.screens.anime

class AnimeDescriptionKeyLookup(
    private val key: (String) -> Any,
    private val items: List<String>
) : (Int) -> Any {
    /**
     * Turns position [index] into the key of that genre; an out-of-range position throws.
     */
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
