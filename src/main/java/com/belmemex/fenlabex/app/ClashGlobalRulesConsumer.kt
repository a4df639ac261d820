/*
 * Stores the global Clash rule list in preferences when the request succeeds with data; failures
 * and null rules leave the stored list unchanged.
 */
package com.belmemex.fenlabex.app

import com.fenlabex.common.repo.model.GetClashRuleResponse
import com.fenlabex.common.repo.resource.Resource
import io.reactivex.rxjava3.functions.Consumer

class ClashGlobalRulesConsumer(val app: BaseApplication) :
    Consumer<Resource<GetClashRuleResponse>> {
    override fun accept(getClashGlobalRuleResponseResource: Resource<GetClashRuleResponse>) {
        if (getClashGlobalRuleResponseResource.success && getClashGlobalRuleResponseResource.data != null) {
            getClashGlobalRuleResponseResource.data?.rules?.let {
                app.appPreferences.clashRulesGlobal = it.filter { content ->
                    if (content.contains("IP-CIDR") || content.contains("IP-CIDR6")) {
                        content.contains("/")
                    } else {
                        true
                    }
                }
            }
        }
    }
}
