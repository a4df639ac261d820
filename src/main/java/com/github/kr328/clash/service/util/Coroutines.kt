package com.github.kr328.clash.service.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.runBlocking

/** Cancels the scope's job and waits, blocking the caller, until its children have finished. */
fun CoroutineScope.cancelAndJoinBlocking() {
    val job = coroutineContext[Job] ?: return
    runBlocking {
        job.cancelAndJoin()
    }
}

fun <T> emptyMutableList(): MutableList<T> = mutableListOf()
