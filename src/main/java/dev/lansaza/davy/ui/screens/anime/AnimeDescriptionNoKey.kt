package dev.lansaza.davy.ui.screens.anime

// Default content type for genre items: none.
object AnimeDescriptionNoKey : (Any?) -> Any? {
    /**
     * Ignores its argument, so every item, including null, gets null.
     */
    override fun invoke(item: Any?): Any? {
        return null
    }
}
