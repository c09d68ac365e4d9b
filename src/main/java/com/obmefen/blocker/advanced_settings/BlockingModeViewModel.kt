/*
 * Drives a blocking-mode settings screen by reading and writing three boolean switches through
 * shared-preference use cases, mirroring them into LiveData and pushing each change into
 * OnBlockerService. It also runs a staged activation. startActivation publishes step 0 and asks
 * the UI, through triggerAiLoading, to load the AI model. The UI reports back via
 * onLoadAiModelFinished, which starts step 1 and emits triggerVPN, and onSetVPNFinished then runs
 * steps 2 and 3 itself before publishing Finished. Two check methods combine the switches with VPN
 * state and the DNS server to tell which mode is active.
 */
package com.obmefen.blocker.advanced_settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obmefen.blocker.OnBlockerService
import com.obmefen.blocker.app_preferences.AppPreferenceUseCase
import com.obmefen.blocker.dashboard.vpn.domain.usecases.VPNUseCases
import com.obmefen.blocker.shared_preference.domain.use_cases.SharedPreferenceUseCases
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BlockingModeViewModel : ViewModel() {

    private val vpnUseCases: VPNUseCases by kotInject()

    /**
     * Set by startActivation and cleared only by resetActivation, so a second start is ignored
     * until a reset.
     */
    private var isActivationStarted = false
    private val _activationState = MutableStateFlow<ActivationState>(ActivationState.Idle)
    val activationState: StateFlow<ActivationState> = _activationState.asStateFlow()

    /**
     * The one extra buffer slot lets emit return without suspending while a collector is still
     * busy; with no replay, an event emitted while nothing collects is not kept for later
     * collectors.
     */
    private val _triggerAiLoading = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val triggerAiLoading: SharedFlow<Unit> = _triggerAiLoading.asSharedFlow()

    private val _triggerVPN = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val triggerVPN: SharedFlow<Unit> = _triggerVPN.asSharedFlow()


    internal val sharedPreferenceUseCases: SharedPreferenceUseCases by kotInject()
    val blockWithAIBlocking = MutableLiveData<Boolean>()
    val blockSemiNudeAIBlocking = MutableLiveData<Boolean>()
    val blockWithAccessibility = MutableLiveData<Boolean>()

    /**
     * Reads on the IO dispatcher, then assigns the LiveData back on viewModelScope's main
     * dispatcher, where setting value is allowed.
     */
    fun getBlockWithAIBlocking() {
        viewModelScope.launch {
            val value = withContext(Dispatchers.IO) {
                sharedPreferenceUseCases.getBoolean("isAiBlockingEnabled", false)
            }
            blockWithAIBlocking.value = value
        }
    }

    fun startActivation() {
        if (isActivationStarted) return // Prevent double start

        isActivationStarted = true
        viewModelScope.launch {
            // Passing through Idle first replaces any earlier Finished or failed state before step
            // 0 begins.
            _activationState.value = ActivationState.Idle
            _activationState.value = ActivationState.InProgress(0) // Start stepA
            // Gives the UI a moment to show step 0 in progress before it is told to load the
            // model.
            delay(500)
            _triggerAiLoading.emit(Unit)
        }
    }

    /**
     * Called once the model load triggered by triggerAiLoading ends; on false the chain stops
     * here, leaving StepCompleted(0, false) as the last state.
     */
    fun onLoadAiModelFinished(success: Boolean) {
        _activationState.value = ActivationState.StepCompleted(0, success)

        if (!success) {
            _activationState.value = ActivationState.StepCompleted(0, false)
            return
        }

        viewModelScope.launch {
            _activationState.value = ActivationState.InProgress(1) // Start stepB
            delay(1000)
            _triggerVPN.emit(Unit)
        }
    }

    /**
     * On success, steps 2 and 3 run in a single coroutine with delays between the state changes,
     * ending in Finished; on false, StepCompleted(1, false) is the last state.
     */
    fun onSetVPNFinished(success: Boolean) {
        _activationState.value = ActivationState.StepCompleted(1, success)

        if (!success) {
            _activationState.value = ActivationState.StepCompleted(1, false)
            return
        }

        viewModelScope.launch {
            _activationState.value = ActivationState.InProgress(2) // Start stepC
            delay(800)

            // setBlockWithAccessibility launches its own coroutine, so its save may still be
            // running when step 2 is marked complete.
            if (!AppPreferenceUseCase.blockWithAccessibility)
                setBlockWithAccessibility(true)

            _activationState.value = ActivationState.StepCompleted(2, true)

            // stepD
            delay(600)
            _activationState.value = ActivationState.InProgress(3)
            delay(400)
            AppPreferenceUseCase.setBlockUnSupportedBrowsers(true)
            _activationState.value = ActivationState.StepCompleted(3, true)

            _activationState.value = ActivationState.Finished(success)
        }
    }

    /**
     * Only clears the guard and state; coroutines already launched by the step methods keep
     * running.
     */
    fun resetActivation() {
        isActivationStarted = false
        _activationState.value = ActivationState.Idle
    }

    /**
     * The preference save and the OnBlockerService update both finish on the IO thread before the
     * LiveData changes.
     */
    fun setBlockWithAIBlocking(
        value: Boolean
    ) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                sharedPreferenceUseCases.saveBoolean("isAiBlockingEnabled", value)
                OnBlockerService.setIsAiBlockingEnabled(value)
            }
            blockWithAIBlocking.value = value
        }
    }

    fun getBlockSemiNudeAIBlocking() {
        viewModelScope.launch {
            val value = withContext(Dispatchers.IO) {
                sharedPreferenceUseCases.getBoolean("isAiSemiNudeBlockingEnabled", false)
            }
            blockSemiNudeAIBlocking.value = value
        }
    }

    fun setBlockSemiNudeAIBlocking(
        value: Boolean
    ) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                sharedPreferenceUseCases.saveBoolean("isAiSemiNudeBlockingEnabled", value)
                OnBlockerService.setSemiNudeWithAiBlockingEnabled(value)
            }
            blockSemiNudeAIBlocking.value = value
        }
    }

    /**
     * This key defaults to true, while both AI keys default to false.
     */
    fun getBlockWithAccessibility() {
        viewModelScope.launch {
            val value = withContext(Dispatchers.IO) {
                sharedPreferenceUseCases.getBoolean("isBlockerEnabled", true)
            }
            blockWithAccessibility.value = value
        }
    }

    fun setBlockWithAccessibility(
        value: Boolean
    ) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                sharedPreferenceUseCases.saveBoolean("isBlockerEnabled", value)
                OnBlockerService.setBlockerEnabled(value)
                // Turning accessibility blocking on also calls turnBlockPOnIfOff; turning it off
                // leaves that setting unchanged.
                if (value)
                    AppPreferenceUseCase.turnBlockPOnIfOff()
            }
            blockWithAccessibility.value = value
        }
    }


    suspend fun getServerType() = vpnUseCases.getSeverType()

    fun setServerType(typeID: Int) {
        vpnUseCases.setServerType(typeID)
    }

    suspend fun getVPNMode() = withContext(Dispatchers.IO){vpnUseCases.getVPNMode()}

    fun isVPNEnabled() = vpnUseCases.isVPNEnabled()


    suspend fun isVPNEnabledFromDashboard() = withContext(Dispatchers.IO){vpnUseCases.isVPNEnabledFromDashboard()}

    /**
     * True only when AI blocking is on, the accessibility argument is off, the stored
     * accessibility preference is on, the VPN is enabled and the first DNS server equals the fixed
     * address below. For example, (true, false) with the VPN off returns false. Passing true for
     * blockWithAccessibilityEnabled also turns semi-nude AI blocking off before the check.
     */
    suspend fun checkIfNormalModeEnabled(
        blockAIEnabled: Boolean,
        blockWithAccessibilityEnabled: Boolean,
    ): Boolean {
        if (blockWithAccessibilityEnabled) setBlockSemiNudeAIBlocking(false)


        val shouldBeBlockedByAccessibility = AppPreferenceUseCase.blockWithAccessibility
        val dns = getServerType()

        return blockAIEnabled &&
                !blockWithAccessibilityEnabled &&
                shouldBeBlockedByAccessibility &&
                isVPNEnabled() &&
                dns.firstServer == "1.1.1.3"

    }


    /**
     * Needs the same conditions as normal mode, but with the accessibility argument on and a
     * different server address, so both checks cannot return true for the same arguments.
     */
    suspend fun checkIfStrictModeEnabled(
        blockAIEnabled: Boolean,
        blockWithAccessibilityEnabled: Boolean,
    ): Boolean {

        val shouldBeBlockedByAccessibility = AppPreferenceUseCase.blockWithAccessibility
        val dns = getServerType()

        return blockAIEnabled &&
                blockWithAccessibilityEnabled &&
                shouldBeBlockedByAccessibility &&
                isVPNEnabled() &&
                dns.firstServer == "185.228.168.168"

    }


    /**
     * Each setter launches its own coroutine, so the three saves run independently with no fixed
     * completion order.
     */
    fun turnOffAllFeatures() {
        setBlockWithAIBlocking(false)
        setBlockSemiNudeAIBlocking(false)
        setBlockWithAccessibility(false)
    }


}
