/*
 * Runs blocks with MainFragment as receiver, so implementers must be a MainFragment.
 */
package com.belmemex.fenlabex.ui.main

interface MainAction {
    fun <T> withAction(block: MainFragment.() -> T): T {
        if (this is MainFragment) {
            return block()
        } else {
            return (this as MainFragment).block()
        }
    }
}
