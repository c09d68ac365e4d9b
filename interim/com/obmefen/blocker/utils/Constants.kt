// Interim (branch dashboard): the VPN command values of utils.Constants that VPNRepoImpl and
// ReconnectVPNHelper use. The real Constants class replaces this one at merge.
package com.obmefen.blocker.utils

object Constants {
    const val START = "START"
    const val STOP = "STOP"
}
