package com.fenlabex.common.repo.model

/**
 * One entry of a good's details list. Nothing reads its content, so no member is declared; Gson
 * skips the JSON keys.
 */
class Detail
