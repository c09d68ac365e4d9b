/*
 * Maps a step index to its row in the dialog's binding and passes that row and the success flag to
 * setUpStepCompletion. Indexes 0 to 3 select the four rows, and any other index does nothing.
 */
package com.obmefen.blocker.advanced_settings

class MarkFeatureAsDoneAction(
    private val stepIndex: Int,
    private val dialog: BlockingModeActivationDialog,
    private val success: Boolean
) {
    operator fun invoke() {
        when (stepIndex) {
            0 -> {
                dialog.setUpStepCompletion(dialog.binding.stepOneLayout, success)
            }

            1 -> {
                dialog.setUpStepCompletion(dialog.binding.stepTwoLayout, success)
            }

            2 -> {
                dialog.setUpStepCompletion(dialog.binding.stepThreeLayout, success)
            }

            3 -> {
                dialog.setUpStepCompletion(dialog.binding.stepFourLayout, success)
            }
        }
    }
}
