package com.obmefen.blocker.compose_components_settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.obmefen.blocker.permission_screen.domain.usage_stats.PermissionStates
import com.obmefen.blocker.permission_screen.ui.activity.BlockerPermissionContent
import com.obmefen.blocker.permission_screen.ui.activity.ComposeIosSwitch

@Composable
internal fun BlockerPermissionScreenPreview() {
    // The six booleans are passed by position to PermissionStates, so their order must follow its
    // constructor.
    val permissionStates = PermissionStates(true, false, true, true, false, true)

    BlockerPermissionContent(permissionStates, {})
}

@Composable
internal fun ComposeIosSwitchPreview() {
    Column(
        modifier = Modifier.padding(20.dp)
    ) {
        ComposeIosSwitch(true, {})

        Spacer(modifier = Modifier.height(10.dp))

        ComposeIosSwitch(false, {})
    }
}
