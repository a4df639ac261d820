/*
 * Describes one selectable line with its connection details, plus runtime-only ping and focus
 * state. Ids equal to the three imported constants mark automatic entries instead of a concrete
 * line.
 */
package com.fenlabex.common.repo.model

import com.fenlabex.common.AUTO_ID_FREE
import com.fenlabex.common.AUTO_ID_VIP
import com.fenlabex.common.AUTO_SELECT_LINE

data class Line(
    val cacheId: Int = 0,
    val DisableIkev2: Boolean? = null,
    val category: String? = null,
    val detectPort: Int? = null,
    val domain: String? = null,
    val enName: String? = null,
    val iPAddr: String? = null,
    var https_host: String? = null,
    val id: Int,
    val isFree: Boolean,
    val isRelay: Boolean? = null,
    val location: String? = null,
    var name: String,
    val sswURL: String? = null,
) {
    /**
     * Body properties sit outside equals, hashCode and copy, so ping results never change line
     * equality.
     */
    @Transient
    var pingDelay: String? = null

    @Transient
    var pingDelayValue: Int? = null

    @Transient
    var isNeedFocusRequest: Boolean = true

    /**
     * An id equal to AUTO_SELECT_LINE passes only this check, not the free or VIP ones.
     */
    fun isAutoLine(): Boolean {
        return id == AUTO_ID_FREE || id == AUTO_ID_VIP || id == AUTO_SELECT_LINE
    }
    fun isAutoLineFree(): Boolean{
        return id == AUTO_ID_FREE
    }
    fun isAutoLineVip(): Boolean{
        return id == AUTO_ID_VIP
    }

}
