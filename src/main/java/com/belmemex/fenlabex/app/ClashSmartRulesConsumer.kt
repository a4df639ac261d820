/*
 * Saves a smart Clash rules response, putting its version into localVersion and its filtered rule
 * list into clashRulesSmart. A failed or data-less response only logs and keeps earlier values.
 */
package com.belmemex.fenlabex.app

import com.fenlabex.common.repo.model.GetClashRuleResponse
import com.fenlabex.common.repo.resource.Resource
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class ClashSmartRulesConsumer(val app: BaseApplication) :
    Consumer<Resource<GetClashRuleResponse>> {
    override fun accept(getClashRuleResponseResource: Resource<GetClashRuleResponse>) {
        if (getClashRuleResponseResource.success && getClashRuleResponseResource.data != null) {
            // Version and rules are stored independently, so a response with a version but null
            // rules still updates localVersion.
            getClashRuleResponseResource.data?.version?.let {
                Timber.tag("testClashRule").d("clash smart rules local_version:${it}")
                app.appPreferences.localVersion = it
            }
            getClashRuleResponseResource.data?.rules?.let {
                app.appPreferences.clashRulesSmart = it.filter { content ->
                    if (content.contains("IP-CIDR") || content.contains("IP-CIDR6")) {
                        content.contains("/")
                    } else {
                        true
                    }
                }
            }

        } else {
            Timber.tag("testClashRule").d("clash smart rules request failed")

        }
    }
}
