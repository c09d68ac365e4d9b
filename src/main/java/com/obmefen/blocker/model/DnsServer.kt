package com.obmefen.blocker.model

/**
 * The VPN's two DNS resolvers (IPv4 text); written from its callers (AppPreferenceUseCase,
 * VPNRepoImpl, the dashboard mode checks). The default pair is empty, as `DnsServer()` is saved
 * for an unknown server type.
 */
data class DnsServer(
    var firstServer: String = "",
    var secondServer: String = "",
)
