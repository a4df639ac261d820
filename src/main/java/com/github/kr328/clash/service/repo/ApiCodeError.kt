package com.github.kr328.clash.service.repo

/** The proxy service's requests carry the app's business codes: one ApiCodeError serves both. */
typealias ApiCodeError = com.fenlabex.common.repo.ApiCodeError
