/*
 * Shows the user's sessions as a list of devices and lets each item delete one by id. On view
 * creation, the toolbar's back arrow is wired up. A DslAdapter with a device status item is
 * attached, set to status 2, and then the session list is fetched. A failed or empty reply
 * switches the adapter to status 0. Otherwise, each Device becomes a DeviceItem holding this
 * fragment. deleteSession reports its outcome through a callback.
 */
package com.belmemex.fenlabex.ui.device

import android.view.View
import com.angcyo.dsladapter.DslAdapter
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.common.base.BaseFragment
import com.belmemex.fenlabex.databinding.FragmentDeviceManageBinding
import com.belmemex.fenlabex.dsl.DeviceDslAdapterStatusItem
import com.fenlabex.common.repo.UserRepository
import com.fenlabex.common.repo.model.DeleteSessionRequest
import com.fenlabex.common.repo.model.Device
import org.koin.android.ext.android.inject

class DeviceManageFragment: BaseFragment<FragmentDeviceManageBinding>(R.layout.fragment_device_manage,false,false) {

    /**
     * Set in onViewCreated, before getDeviceData renders into it.
     */
    lateinit var dslAdapter:DslAdapter
    val userRepository:UserRepository by inject()
    var deviceList: MutableList<Device> = mutableListOf()

    companion object{
        // Codes passed to the deleteSession callback.
        const val deleteSessionFail = 0
        const val deleteSessionSuccess = 1
    }


    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        setToolbar(binding.toolbarDeviceManage)
        binding.toolbarDeviceManage.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        dslAdapter = DslAdapter()
        dslAdapter.autoAdapterStatus()
        dslAdapter.dslAdapterStatusItem = DeviceDslAdapterStatusItem()
        binding.recycleDeviceManage.adapter = dslAdapter
        dslAdapter.render {
            setAdapterStatus(2)
        }
        getDeviceData()
    }

    /**
     * 获取设备列表数据
     */
    private fun getDeviceData(){
        userRepository.getSessionList().compose(bind())
            .subscribe({
                // Both a failed reply and a successful reply with no devices end here, and both
                // still go through checkAndTipErrorInfo.
                if (!it.success || it.data?.list.isNullOrEmpty()){
                    dslAdapter.render {
                        setAdapterStatus(0)
                    }
                    checkAndTipErrorInfo(it)
                    return@subscribe
                }
                deviceList = it.data?.list as MutableList<Device>
                dslAdapter.render {
                    // Items are appended, so a second fetch would add to the items already shown.
                    addLastItem(deviceList.map {
                        DeviceItem(it, this@DeviceManageFragment)
                    })
                }
            },{
                it.printStackTrace()
            })
    }

    /**
     * 删除某个设备
     * @param sessionId String
     */
    fun deleteSession(sessionId:String,deleteStatus:(Int)->Unit){
        loadingView()
        userRepository.deleteSession(DeleteSessionRequest(sessionId)).compose(bind())
            .subscribe({
                stopLoadingView()
                if (it.success){
                    deleteStatus(deleteSessionSuccess)
                }else{
                    deleteStatus(deleteSessionFail)
                }
            },{
                it.printStackTrace()
            })
    }
}
