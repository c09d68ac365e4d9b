/*
 * Saves a DnsServer's two servers as VPN preferences.
 */
package com.obmefen.blocker.app_preferences

import com.obmefen.blocker.model.DnsServer

suspend fun setDNSServerForVPN(dnsServer: DnsServer) {
    // A null secondServer throws only after firstServer is already saved.
    AppPreferenceUseCase.sharedPreferenceUseCases.apply {
        saveServer1("cloudServer1", dnsServer.firstServer!!)
        saveServer2("cloudServer2", dnsServer.secondServer!!)
    }
}
