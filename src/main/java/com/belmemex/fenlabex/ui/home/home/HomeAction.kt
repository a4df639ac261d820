/*
 * Runs blocks with the implementer, cast to HomeFragment, as receiver; implementers must be
 * HomeFragment.
 */
package com.belmemex.fenlabex.ui.home.home

interface HomeAction {
    fun <T> withAction(block: HomeFragment.() -> T): T {
        return block(this as HomeFragment)
    }

    suspend fun <T> withActionSuspend(block: suspend HomeFragment.() -> T): T {
        return block(this as HomeFragment)
    }
}
