package com.fenlabex.common.repo.model

/**
 * Reply of the captcha call, unwrapped from the data field: the captcha page to load and its kind
 * (the captcha dialogs show their cancel button only for "yunpian").
 */
data class GetCaptchaResponse(
    val captcha_type: String? = null,
    val verify_url: String? = null
)
