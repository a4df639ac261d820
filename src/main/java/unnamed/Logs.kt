package unnamed

import timber.log.Timber

/** Info log with a tag (the xlog-style helper the proxy connect code uses). */
fun logi(tag: String, msg: String) {
    Timber.tag(tag).i(msg)
}
