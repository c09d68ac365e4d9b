package com.obmefen.blocker.presenter.dialog.send_password_protection_dialog

import kotlinx.coroutines.delay

// Staggers the appearance of each point by its index.
private suspend fun introStepPointAnimation(index: Int, pointState: PointState) {
  // Index 0 shows at once, index 3 after 360 ms.
  delay(120L * index)
  pointState.visible.value = true
}
