/*
 * Data class wrapping a read-only list of Gift values; equality compares the lists element by
 * element.
 */
package com.fenlabex.common.event

import com.fenlabex.common.repo.model.Gift

data class UpdateGiftBannerEvent(val gifts: List<Gift>)
