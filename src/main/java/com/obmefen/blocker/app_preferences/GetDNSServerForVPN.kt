/*
 * Builds a DnsServer from two saved VPN resolver addresses, and each read falls back to its own
 * default.
 */
package com.obmefen.blocker.app_preferences

import com.obmefen.blocker.model.DnsServer

suspend fun getDNSServerForVPN() = DnsServer().apply {
    firstServer = AppPreferenceUseCase.sharedPreferenceUseCases.getServer1(
        "cloudServer1",
        "1.1.1.3"
    )
    secondServer = AppPreferenceUseCase.sharedPreferenceUseCases.getServer2(
        "cloudServer2",
        "1.0.0.3"
    )
}
