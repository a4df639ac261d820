/*
 * Copies link URLs from a successful links response into the application cache, skipping any that
 * are null. When a hotspot H5 link is present and isNeedUpdateHotSpot was set at construction, it
 * also posts an UpdateHotSpotEvent on RxBus. That event carries the link with request metadata
 * appended, and isNeedInitBoth picks its type.
 */
package com.belmemex.fenlabex.app

import com.fenlabex.common.event.RxBus
import com.fenlabex.common.event.UpdateHotSpotEvent
import com.fenlabex.common.repo.model.BaseRequest
import com.fenlabex.common.repo.model.GetLinksResponse
import com.fenlabex.common.repo.resource.Resource

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

class LinksConsumer(
    private val application: BaseApplication,
    private val isNeedUpdateHotSpot: Boolean,
    private val isNeedInitBoth: Boolean
) : Consumer<Resource<GetLinksResponse>> {
    override fun accept(it: Resource<GetLinksResponse>) {
        // A response needs both the success flag and non-null data; otherwise every cached link
        // keeps its previous value.
        if (it.success && it.data != null) {
            it.data?.url?.question_link?.let { url ->
                application.appCache.questionLink = url
            }
            it.data?.url?.router_purchase_url?.let { url ->
                application.appCache.routerPurchaseUrl = url
            }
            it.data?.url?.router_mall?.let { url ->
                application.appCache.routerMall = url
            }
            it.data?.url?.router_guide?.let { url ->
                application.appCache.routerGuide = url
            }

            it.data?.url?.site_camilo?.let { url ->
                application.appCache.siteCamilo = url
            }

            it.data?.url?.site_tickets?.let { url ->
                application.appCache.siteTickets = url
                Timber.tag("testSiteTickets").d("-------> appCache.siteTickets:$url")
            }

            // The cache is written before the event is sent, so receivers that read hotspotH5Href
            // get the new link.
            it.data?.url?.hotspot_h5_href?.let { url ->

                application.appCache.hotspotH5Href = url
                Timber.tag("testinitLinkSData").d("isNeedUpdateHotSpot: appCache.hotspotH5Href:${application.appCache.hotspotH5Href} it1:$url")
                Timber.tag("testGetRefresh").d("-------> isNeedUpdateHotSpot:$isNeedUpdateHotSpot")
                if (isNeedUpdateHotSpot) {
                    Timber.tag("testGetRefresh").d("UpdateHotSpotEvent --->")
                    // The parameters are joined with '&', extending any query already in the link,
                    // and a new BaseRequest is built for each field.
                    RxBus.send(
                        UpdateHotSpotEvent(
                            if (isNeedInitBoth) UpdateHotSpotEvent.Type.INIT else UpdateHotSpotEvent.Type.INIT_IMMEDIATELY,
                            "${url}&package_name=${BaseRequest().package_name}&device=${BaseRequest().device}&channel=${BaseRequest().channel}&app_version=${BaseRequest().app_version}"
                        )
                    )
                }
            }
        }
    }
}
