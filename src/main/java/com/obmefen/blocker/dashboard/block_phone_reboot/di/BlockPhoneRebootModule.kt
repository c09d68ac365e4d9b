/*
 * Koin bindings: one shared BlockPhoneRebootRepoImpl behind BlockPhoneRebootRepo, and one
 * BlockPhoneRebootUseCase that receives that repo through get().
 */
package com.obmefen.blocker.dashboard.block_phone_reboot.di

import com.obmefen.blocker.dashboard.block_phone_reboot.domain.repo.BlockPhoneRebootRepo
import com.obmefen.blocker.dashboard.block_phone_reboot.domain.repo.BlockPhoneRebootRepoImpl
import com.obmefen.blocker.dashboard.block_phone_reboot.domain.usecase.BlockPhoneRebootUseCase
import org.koin.dsl.module

val blockPhoneRebootModule = module {
    single<BlockPhoneRebootRepo> { BlockPhoneRebootRepoImpl() }
    single { BlockPhoneRebootUseCase(get()) }
}
