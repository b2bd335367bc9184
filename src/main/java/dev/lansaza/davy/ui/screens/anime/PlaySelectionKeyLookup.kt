package dev.lansaza.davy.ui.screens.anime

class PlaySelectionKeyLookup(
    private val key: (Int) -> Any,
    private val items: List<Int>
) : (Int) -> Any {
    /**
     * The key comes from the value at [index], and Compose throws on duplicate keys.
     */
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
