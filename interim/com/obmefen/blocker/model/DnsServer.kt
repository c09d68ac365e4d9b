// Interim (branch launch): model.DnsServer is missing from the tree; written from its callers
// (GetDNSServerForVPN, SetDNSServerForVPN, VPNRepoImpl). The model part's class replaces it.
package com.obmefen.blocker.model

data class DnsServer(
    var firstServer: String = "",
    var secondServer: String = "",
)
