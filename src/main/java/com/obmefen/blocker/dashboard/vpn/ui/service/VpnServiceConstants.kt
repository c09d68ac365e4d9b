/*
 * Holds the VPN service's command and reconnect keys, its notification channel values, and two
 * IPv4 and two IPv6 resolver addresses for each of three DNS providers. ipv6ServersFor turns a
 * provider's first IPv4 address into that provider's IPv6 pair.
 */
package com.obmefen.blocker.dashboard.vpn.ui.service

class VpnServiceConstants {
    companion object {
        const val CHANNEL_ID_INT = 100
        const val COMMAND = "COMMAND"
        const val CONNECTIVITY_CHANGE_ACTION = "vpn_tried_to_disable_from_notification"
        const val RECONNECT_KEY = "RECONNECT_KEY"
        const val RECONNECT_VALUE = false
        const val START = "START"
        const val STOP = "STOP"
        const val VPN_CHANNEL_ID = "com.blocking.sites.vpn.channel"
        const val VPN_CHANNEL_NAME = "VPN Service"
        /**
         * Each provider's constants come in 1/2 pairs, and each pair has a V6 counterpart that
         * ipv6ServersFor returns in the same order.
         */
        const val cleanBrowsingDNS1 = "185.228.168.168"
        const val cleanBrowsingDNS1V6 = "2a0d:2a00:1::"
        const val cleanBrowsingDNS2 = "185.228.168.169"
        const val cleanBrowsingDNS2V6 = "2a0d:2a00:2::"
        const val cloudFlareDNS1 = "1.1.1.3"
        const val cloudFlareDNS1V6 = "2606:4700:4700::1113"
        const val cloudFlareDNS2 = "1.0.0.3"
        const val cloudFlareDNS2V6 = "2606:4700:4700::1003"
        const val openDNS1 = "208.67.222.123"
        const val openDNS1V6 = "2620:119:35::123"
        const val openDNS2 = "208.67.220.123"
        const val openDNS2V6 = "2620:119:53::123"

        /** The IPv6 pair matching a first IPv4 resolver; none for any other address. */
        fun ipv6ServersFor(ip: String?): List<String> = when (ip) {
            // Only the first address of a provider matches: ipv6ServersFor(openDNS2), a null ip
            // and any other string all fall to else and give an empty list.
            openDNS1 -> listOf(openDNS1V6, openDNS2V6)
            cloudFlareDNS1 -> listOf(cloudFlareDNS1V6, cloudFlareDNS2V6)
            cleanBrowsingDNS1 -> listOf(cleanBrowsingDNS1V6, cleanBrowsingDNS2V6)
            else -> emptyList()
        }
    }
}
