package com.obmefen.blocker.streak_screen.ui

private class ItemContentTypeFunction(
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * An index outside items throws here, as in ItemKeyFunction.
     */
    override fun invoke(index: Int): Any? {
        // Items get no content type; the element is still read.
        items[index]
        return null
    }
}
