package dev.lansaza.davy.ui.screens.anime

// Default content type for episode items: none.
object PlaySelectionNoKey : (Any?) -> Any? {
    /**
     * Always null, whatever episode value is passed in.
     */
    override fun invoke(item: Any?): Any? {
        return null
    }
}
