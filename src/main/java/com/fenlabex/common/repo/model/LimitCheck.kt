package com.fenlabex.common.repo.model

/**
 * One entry of limit_checks in the static data. Nothing reads its content, so no member is
 * declared; Gson skips the JSON keys.
 */
class LimitCheck
