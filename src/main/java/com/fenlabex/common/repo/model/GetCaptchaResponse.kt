package com.fenlabex.common.repo.model

/**
 * Reply of the captcha call, unwrapped from the data field. Nothing reads its content, so no
 * member is declared; Gson skips the JSON keys.
 */
class GetCaptchaResponse
