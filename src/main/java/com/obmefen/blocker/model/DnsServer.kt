package com.obmefen.blocker.model

/**
 * The VPN's two DNS resolvers (IPv4 text), as AppPreferenceUseCase, VPNRepoImpl and the dashboard
 * mode checks use them. The default pair is empty, as `DnsServer()` is saved
 * for an unknown server type.
 */
data class DnsServer(
    var firstServer: String = "",
    var secondServer: String = "",
)
