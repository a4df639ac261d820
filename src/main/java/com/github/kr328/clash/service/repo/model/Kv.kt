package com.github.kr328.clash.service.repo.model

data class Kv(
    val key: String,
    val value: String
)
