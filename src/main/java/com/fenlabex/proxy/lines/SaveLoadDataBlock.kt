/*
 * A suspending step that stores the given encrypted key as loadData on the Clash manager.
 */
package com.fenlabex.proxy.lines

import com.github.kr328.clash.service.remote.IClashManager

class SaveLoadDataBlock(
    private val encryptedKey: String
) {
    suspend operator fun invoke(manager: IClashManager) {
        manager.loadData = encryptedKey
    }
}
