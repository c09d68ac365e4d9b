/*
 * Contract for the phone-reboot block: start, stop and a suspending status read.
 */
package com.obmefen.blocker.dashboard.block_phone_reboot.domain.repo

interface BlockPhoneRebootRepo {
    suspend fun blockPhoneRebootStatus(): Boolean

    fun startBlockPhoneReboot()

    fun stopBlockPhoneReboot()
}
