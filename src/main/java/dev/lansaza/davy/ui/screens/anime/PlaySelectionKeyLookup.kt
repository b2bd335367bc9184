package dev.lansaza.davy.ui.screens.anime

class PlaySelectionKeyLookup(
    private val key: (Int) -> Any,
    private val items: List<Int>
) : (Int) -> Any {
    /**
     * The key comes from the value at p1, and Compose throws on duplicate keys.
     */
    override fun invoke(p1: Int): Any {
        return key(items[p1])
    }
}
