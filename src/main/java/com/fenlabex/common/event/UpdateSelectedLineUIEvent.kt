/*
 * Data class carrying a required Line and a flag, isNeedRenderLinesList, which defaults to false.
 */
package com.fenlabex.common.event

import com.fenlabex.common.repo.model.Line

data class UpdateSelectedLineUIEvent(val line: Line,val isNeedRenderLinesList: Boolean = false)
