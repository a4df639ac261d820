/*
 * A suspending step that reports permission granted by calling the block with true.
 */
package com.fenlabex.proxy.lines

class VpnPermissionGrantedBlock(
    private val block: (Boolean) -> Unit
) {
    suspend operator fun invoke() {
        block.invoke(true)
    }
}
