package com.obmefen.blocker.compose_components_settings

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.rive.Alignment
import app.rive.Fit
import app.rive.Result
import app.rive.Rive
import app.rive.RiveFileSource
import app.rive.RivePointerInputMode
import app.rive.ViewModelSource
import app.rive.rememberArtboard
import app.rive.rememberRiveFile
import app.rive.rememberRiveWorkerOrNull
import app.rive.rememberStateMachine
import app.rive.rememberViewModelInstance
import com.blocking.sites.R
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.launcher_screen.OnboardingStep
import kotlinx.coroutines.delay
import timber.log.Timber

/**
 * Minimum height in dp given to the Rive view when the parent gives it no bounded height, so the
 * view never measures to zero tall.
 */
private const val MIN_RIVE_HEIGHT = 1f

/**
 * Shows the Rive animation for an onboarding step and drives its view model from the parameters.
 * Each LaunchedEffect restarts, cancelling any pending delay, whenever one of its keys changes.
 * Visibility and completion are reported back through the callbacks.
 */
@Composable
fun RiveAnimationContainer(
    step: OnboardingStep,
    modifier: Modifier = Modifier,
    animationVersion: String? = null,
    isOnboardingCompleted: Boolean = false,
    isActive: Boolean = true,
    endDogAnimShouldTrigger: Boolean = false,
    riveDataBindTrigger: String? = null,
    isDataBindEnabled: Boolean = false,
    alignment: Alignment = Alignment.BottomCenter,
    pointerInputMode: RivePointerInputMode = RivePointerInputMode.Consume,
    onDataBindTriggerConsumed: () -> Unit = {},
    onLoopStarted: () -> Unit = {},
    onEndAnimationFinished: () -> Unit = {},
    onVisibilityChange: (visible: Boolean, finished: Boolean) -> Unit = {_, _ -> }
) {

    // The dog splash needs both conditions: SPLASH with onboarding not completed still uses the
    // onboarding file and the step's own state machine.
    val isSplashWithDog = step == OnboardingStep.SPLASH && isOnboardingCompleted

    val errorState = remember { mutableStateOf<Throwable?>(null) }
    // The error state is handed to the worker lookup so its value can be logged here; without a
    // worker nothing is drawn and no callback ever runs.
    val worker = rememberRiveWorkerOrNull(errorState)
    if (worker == null) {
        Timber.e("Rive worker is not available: ${errorState.value}")
        return
    }

    // The raw resource is picked by isSplashWithDog, so the same flag selects both the file and
    // the state machine below.
    val fileResult = rememberRiveFile(
        source = RiveFileSource.RawRes.from(
            if (isSplashWithDog) R.raw.blocky_dog_splash_screen
            else R.raw.dog_onboarding_android_final
        ),
        worker = worker
    )

    when (fileResult) {
        is Result.Loading -> {
            Box(
                modifier = modifier.fillMaxSize(),
                contentAlignment = androidx.compose.ui.Alignment.Center
            ) {
                CircularProgressIndicator(modifier = Modifier.size(48.dp))
            }
        }

        is Result.Error -> {
            // On a load error only the log entry is made: no content, spinner or callback follows.
            Timber.e(fileResult.throwable, "Failed to load Rive file")
        }

        is Result.Success -> {
            val file = fileResult.value

            val artboard = rememberArtboard(file)
            // The dog splash file is driven by the fixed "SplashScreen" machine; every other case
            // uses the machine name carried by the step.
            val stateMachine = rememberStateMachine(
                artboard,
                if (isSplashWithDog) "SplashScreen" else step.stateMachine
            )

            val systemDark = isSystemInDarkTheme()
            // The stored theme wins over the system: 1 forces light, 2 forces dark, and any other
            // value follows isSystemInDarkTheme.
            val isDark = when (AppPreferenceUseCase.appTheme) {
                1 -> false
                2 -> true
                else -> systemDark
            }

            // The dog splash always gets a view model, so its isDark, endScreen and timing effects
            // have an instance to act on.
            val needVM = isSplashWithDog || isDataBindEnabled
            // Without a view model, the animationVersion, endDogAnimShouldTrigger and isDark effects do nothing. Binding
            // triggers then only run the callbacks.
            val viewModelInstance = if (needVM) {
                // The default instance of the view model named "ViewModel1" is bound, so the
                // property names used below must exist on it.
                rememberViewModelInstance(
                    file,
                    ViewModelSource.Named("ViewModel1").defaultInstance()
                )
            } else null


            // With isActive false, nothing is drawn and none of the effects or callbacks run.
            if (isActive) {
                // Keyed on isDark as well, so a theme change while the splash is shown rewrites
                // the property.
                LaunchedEffect(viewModelInstance, isDark) {
                    if (isSplashWithDog && viewModelInstance != null) {
                        try {
                            viewModelInstance.setBoolean("isDark", isDark)
                            Timber.tag("RiveLauncher").d("isDark set for step $step")
                        } catch (e: Exception) {
                            // A failure to set the property is ignored
                        }
                    }
                }

                BoxWithConstraints(modifier = modifier.fillMaxSize()) {
                    // A zero width or height skips the Rive view, but the box still takes the
                    // space and the effects below still run.
                    if (constraints.maxWidth > 0 && constraints.maxHeight > 0) {
                        // The splash fills the area with Cover centred, cropping as needed;
                        // onboarding steps use Contain with the caller's alignment, so the whole
                        // artboard stays visible.
                        Rive(
                            file = file,
                            modifier = if (constraints.hasBoundedHeight) Modifier.fillMaxSize()
                            else Modifier.fillMaxSize().heightIn(min = MIN_RIVE_HEIGHT.dp),
                            artboard = artboard,
                            stateMachine = stateMachine,
                            viewModelInstance = viewModelInstance,
                            fit = if (isSplashWithDog) Fit.Cover(Alignment.Center) else Fit.Contain(alignment),
                            pointerInputMode = pointerInputMode
                        )
                    }
                }

                if (isSplashWithDog) {
                    // Keyed only on the instance, so onLoopStarted is sent once, 1000 ms after the
                    // instance appears, and not again on recomposition.
                    LaunchedEffect(viewModelInstance) {
                        delay(1000)
                        Timber.tag("RiveLauncher").d("Animation loop started")
                        onLoopStarted()
                    }
                }

                if (!isSplashWithDog) {
                    LaunchedEffect(step, isOnboardingCompleted) {
                        Timber.tag("RiveLauncher").d("Waiting before showing step $step")
                        // For example NAME_DOG waits 500 ms, SPLASH before onboarding is completed
                        // waits 2600 ms, and any other step waits 1000 ms before reporting itself
                        // visible and finished.
                        val delayTime = when (step) {
                            OnboardingStep.SPLASH -> 2600L
                            OnboardingStep.NAME_DOG,
                            OnboardingStep.CONGRATULATIONS -> {
                                500L
                            }
                            else -> 1000L
                        }
                        delay(delayTime)
                        onVisibilityChange(true, true)
                    }
                }

                LaunchedEffect(animationVersion, viewModelInstance) {
                    // Each new animationVersion string is written once both it and the instance exist.
                    if (viewModelInstance == null || animationVersion == null) return@LaunchedEffect
                    viewModelInstance.setString("version", animationVersion)
                    Timber.tag("RiveLauncher").d("LaunchedEffect 2 Version set to: $animationVersion")
                }

                // Keyed on the flag, so the trigger fires each time it changes from false to true
                // while the instance exists.
                LaunchedEffect(endDogAnimShouldTrigger, viewModelInstance) {
                    // Only the dog splash has this trigger. Setting endDogAnimShouldTrigger back to false sends
                    // nothing.
                    val shouldFire = endDogAnimShouldTrigger && isSplashWithDog
                    if (!shouldFire) return@LaunchedEffect
                    if (viewModelInstance != null) {
                        viewModelInstance.fireTrigger("endScreen")
                        Timber.tag("RiveLauncher").d("endScreen trigger fired")
                    }
                }

                LaunchedEffect(riveDataBindTrigger, viewModelInstance) {
                    // A null trigger means nothing is pending, so no callback runs for it.
                    val trigger = riveDataBindTrigger ?: return@LaunchedEffect
                    // Without an instance the callbacks still run, so the caller can clear the
                    // trigger and show the step instead of waiting.
                    if (viewModelInstance == null) {
                        Timber.tag("RiveLauncher").w("No view model instance for step $step")
                        onDataBindTriggerConsumed()
                        onVisibilityChange(true, true)
                        return@LaunchedEffect
                    }
                    try {
                        if (trigger in BRAIN) {
                            // Brain inputs are booleans that are switched on briefly
                            viewModelInstance.setBoolean(trigger, true)
                            Timber.tag("RiveLauncher").d("bindingTrigger set to true: $trigger")
                            // The 100 ms pulse lets the state machine read the true value before
                            // the input is reset for the next use.
                            delay(100)
                            viewModelInstance.setBoolean(trigger, false)
                        } else {
                            viewModelInstance.fireTrigger(trigger)
                            Timber.tag("RiveLauncher").d("LaunchedEffect 4 bindingTrigger fired: $trigger")
                        }

                        // Onboarding steps report right away; the dog splash first waits 2400 ms
                        // and then reports the end of the animation instead of a visibility
                        // change.
                        if (!isSplashWithDog) {
                            onDataBindTriggerConsumed()
                            onVisibilityChange(true, true)
                        } else {
                            delay(2400)
                            Timber.tag("RiveLauncher").d("Splash animation finished")
                            onDataBindTriggerConsumed()
                            onEndAnimationFinished()
                        }
                    } catch (e: Exception) {
                        Timber.e(e, "Failed to apply binding trigger")
                    }
                }
            }
        }
    }
}

/**
 * Trigger names are matched exactly against this list; any other name is fired as a plain Rive
 * trigger.
 */
private val BRAIN = listOf("brainFirst", "brainSecond", "brainThird", "brainFourth")
