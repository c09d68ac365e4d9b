/*
 * Lets a VPN settings screen read and change VPN state through a Koin-injected VPNUseCases, which
 * does the actual work. Suspend getters switch to the IO dispatcher with withContext, while the
 * setters, startVPN, stopVPN and isVPNEnabled run on the caller's thread. customMessage mirrors
 * the custom notification text: background reads update it with postValue, and the setter updates
 * it directly.
 */
package com.obmefen.blocker.dashboard.vpn.ui.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obmefen.blocker.dashboard.vpn.domain.VPNModeEnum
import com.obmefen.blocker.dashboard.vpn.domain.usecases.VPNUseCases
import com.obmefen.blocker.model.DnsServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent.inject

class VPNSettingViewModel : ViewModel() {

    private val vpnUseCases: VPNUseCases by inject(VPNUseCases::class.java)

    val customMessage = MutableLiveData<String>()


    fun prepareVPN() {
        // Runs in a new scope that is not bound to viewModelScope, so clearing the ViewModel does
        // not cancel the restart.
        CoroutineScope(Dispatchers.IO).launch {
            vpnUseCases.restartVPN()
        }
    }


    suspend fun getCustomVPNNotification():String{
        return withContext(IO){
            // Reads the text twice: the first read goes to customMessage, and the second is what
            // the caller gets.
            val getCustomVPNNotification = vpnUseCases.getCustomVPNNotification()
            customMessage.postValue(getCustomVPNNotification)
            vpnUseCases.getCustomVPNNotification()
        }
    }

    suspend fun getServerType(): DnsServer {
        return withContext(IO){
            vpnUseCases.getSeverType()
        }
    }

    suspend fun getVPNMode(): VPNModeEnum {
        return withContext(IO){
            vpnUseCases.getVPNMode()

        }
    }

    fun isVPNEnabled(): Boolean{
        return vpnUseCases.isVPNEnabled()
    }


    suspend fun isVPNEnabledFromDashboard(): Boolean {
        return withContext(IO){
            vpnUseCases.isVPNEnabledFromDashboard()
        }
    }


    fun refreshCustomNotification() {
        viewModelScope.launch(IO) {
            customMessage.postValue(vpnUseCases.getCustomVPNNotification())
        }
    }

    fun setCustomVPNNotification(customNotification:String){
        vpnUseCases.setCustomVPNNotification(customNotification)
        // Assigning value rather than using postValue needs the main thread, so callers must
        // invoke this from the UI thread.
        customMessage.value = customNotification
    }

    fun setServerType(serverType:Int){
        vpnUseCases.setServerType(serverType)
    }

    fun setVPNEnabledFromDashboard(vpnEnabled:Boolean){
        vpnUseCases.setVPNEnabledFromDashboard(vpnEnabled)
    }

    fun setVPNMode(vpnMode: VPNModeEnum){
        vpnUseCases.setVPNMode(vpnMode)
    }

    fun startVPN(){
        vpnUseCases.startVPN()
    }

    fun stopVPN(){
        vpnUseCases.stopVPN()
    }


}
