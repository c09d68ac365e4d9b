/*
 * Builds lazy-list item keys by passing each index and its item to key.
 */
package com.obmefen.blocker.streak_screen.ui

private class ItemKeyFunction(
    private val items: List<Any?>,
    private val key: (index: Int, item: Any?) -> Any
) : (Int) -> Any {
    override fun invoke(index: Int): Any =
        key(index, items[index])
}
