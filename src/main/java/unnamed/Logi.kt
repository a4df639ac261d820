package unnamed

import timber.log.Timber

/** An info line in the app's log under tag. */
fun logi(tag: String, msg: String) {
    Timber.tag(tag).i(msg)
}
