/*
 * Holds the mutable progress of one waterfall run. WaterfallsManager.load creates one per place
 * and its level loop updates it before and after each source. AdLoadState supplies the lifecycle
 * codes and their log names.
 */
package com.example.fob_ads_lib

import kotlinx.coroutines.Job

class WaterfallAdState {
    /**
     * 广告生命周期状态定义，包含加载中、显示、关闭、错误状态。
     */
    object AdLoadState {
        const val IDLE = 0        //初始化
        const val LOADING = 1     //加载中
        const val LOADED = 2      //加载成功
        const val LOAD_FAILED = 3 //加载失败
        const val SHOWED = 4      //已显示
        const val SHOW_FAILED = 5  //显示失败
        const val DISMISSED = 6   // 广告关闭了

        /**
         * Maps a lifecycle code to its name for logs; any value outside 0 to 6, such as 7, gives
         * UNKNOWN.
         */
        fun adLifecycleStateToString(adLifecycleState: Int): String {
            return when(adLifecycleState) {
                IDLE -> "IDLE"
                LOADING -> "LOADING"
                LOADED -> "LOADED"
                LOAD_FAILED -> "LOAD_FAILED"
                SHOWED -> "SHOWED"
                SHOW_FAILED -> "SHOW_FAILED"
                DISMISSED -> "DISMISSED"
                else -> "UNKNOWN"
            }
        }
    }

    var adLifecycleState: Int = AdLoadState.IDLE
    /**
     * Position of the level being tried among the priority-sorted SDK sources; it also indexes
     * isPeerLevelLoadTimeoutList.
     */
    var index: Int = 0
    var isLoading:Boolean = false // 标志是否正在加载
    /**
     * 加载超时标志位
     */
    var isLoadTimeout:Boolean = false

    var currentLevelJob: Job? = null
    /**
     * 各级别是否加载超时，isPeerLevelLoadTimeoutList[index] 对应级别是否超时
     */
    var isPeerLevelLoadTimeoutList: MutableList<Boolean> = mutableListOf()

    /**
     * Marks a timed-out level. loadLevel sets isLoading back to true right after calling this,
     * because the waterfall goes on to the next level.
     */
    fun resetState() {
        isLoadTimeout = true
        isLoading = false
    }

}
