/*
 * Two-argument function whose kind picks one of thirty behaviours. Kinds 0 to 23 call module
 * factory functions with a creation context and parameters, kind 24 forwards two booleans, and
 * kind 25 increments a count. Kinds 26 to 28 and every other value save, pass through or unwrap
 * state values. One class serves every kind, so each branch casts its arguments to the types it
 * needs, and a wrong pairing of kind and arguments fails with ClassCastException.
 */
package unnamed;

import com.obmefen.blocker.compose_components_settings.RiveComponentKt;
import com.obmefen.blocker.dashboard.prevent_uninstall.domain.PreventUninstallModuleKt;
import com.obmefen.blocker.onboarding_screen.di.PremiumFreeTrailModuleKt;
import com.obmefen.blocker.permission_screen.di.PermissionScreenModuleKt;
import com.obmefen.blocker.premium_screen.PremiumModuleKt;
import com.obmefen.blocker.profile_screen.di.ProfileScreenModuleKt;
import com.obmefen.blocker.punishment.di.PunishmentModuleKt;

import java.util.Map;

public final class ModuleDefinitionDispatcher implements CoroutineFunction2 {
    public final int kind;

    // Constructor
    public ModuleDefinitionDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0:
                // Each factory branch takes p1 as a CreationContext and p2 as CreationParameters,
                // and returns whatever the module function builds.
                return PermissionScreenModuleKt.provideRequestNotificationPermissionUseCase((CreationContext) p1, (CreationParameters) p2);
            case 1:
                return PermissionScreenModuleKt.provideRequestOverlayPermissionUseCase((CreationContext) p1, (CreationParameters) p2);
            case 2:
                return PermissionScreenModuleKt.provideIsOverlayPermissionGrantedUseCase((CreationContext) p1, (CreationParameters) p2);
            case 3:
                return PermissionScreenModuleKt.providePostNotificationUseCase((CreationContext) p1, (CreationParameters) p2);
            case 4:
                return PermissionScreenModuleKt.provideStatsPermissionUseCase((CreationContext) p1, (CreationParameters) p2);
            case 5:
                return PermissionScreenModuleKt.provideGetPushNotificationPermissionUseCase((CreationContext) p1, (CreationParameters) p2);
            case 6:
                return PermissionScreenModuleKt.provideScheduleExactAlarmUseCase((CreationContext) p1, (CreationParameters) p2);
            case 7:
                return PermissionScreenModuleKt.provideCanUseFullScreenIntentUseCase((CreationContext) p1, (CreationParameters) p2);
            case 8:
                return PermissionScreenModuleKt.provideRequestFullScreenIntentPermissionUseCase((CreationContext) p1, (CreationParameters) p2);
            case 9:
                return PermissionScreenModuleKt.provideCheckPermissionsUseCase((CreationContext) p1, (CreationParameters) p2);
            case 10:
                return PermissionScreenModuleKt.provideUsageStatPermissionViewModel((CreationContext) p1, (CreationParameters) p2);
            case 11:
                return PremiumFreeTrailModuleKt.providePremiumFreeTrail((CreationContext) p1, (CreationParameters) p2);
            case 12:
                return PremiumModuleKt.createPremiumFragmentViewModel((CreationContext) p1, (CreationParameters) p2);
            case 13:
                return PremiumModuleKt.createPremiumSuccessBottomDialog((CreationContext) p1, (CreationParameters) p2);
            case 14:
                return PreventUninstallModuleKt.createPreventUninstallRepo((CreationContext) p1, (CreationParameters) p2);
            case 15:
                return PreventUninstallModuleKt.createPreventUninstallUseCase((CreationContext) p1, (CreationParameters) p2);
            case 16:
                return ProfileScreenModuleKt.provideProfileRepository((CreationContext) p1, (CreationParameters) p2);
            case 17:
                return ProfileScreenModuleKt.provideProfileViewModel((CreationContext) p1, (CreationParameters) p2);
            case 18:
                return ProfileScreenModuleKt.provideProfileUseCase((CreationContext) p1, (CreationParameters) p2);
            case 19:
                return PunishmentModuleKt.providePunishmentRepository((CreationContext) p1, (CreationParameters) p2);
            case 20:
                return PunishmentModuleKt.provideHandleViolationUseCase((CreationContext) p1, (CreationParameters) p2);
            case 21:
                return PunishmentModuleKt.providePhoneBlockViewModel((CreationContext) p1, (CreationParameters) p2);
            case 22:
                return PunishmentModuleKt.providePhoneBlockOverlay((CreationContext) p1, (CreationParameters) p2);
            case 23:
                return PunishmentModuleKt.provideViolationWarningOverlay((CreationContext) p1, (CreationParameters) p2);
            case 24:
                Boolean visible = (Boolean)p1;
                return RiveComponentKt.onVisibilityNoOp(visible, (Boolean)p2);
            case 25: {
                int count = (Integer) p1;
                IncrementContext context = (IncrementContext) p2;
                // Unboxes p1, so a null count throws NullPointerException; 4 returns 5, and
                // Integer.MAX_VALUE wraps to Integer.MIN_VALUE.
                return count + 1;
            }
            case 26: {
                SaveScope scope = (SaveScope) p1;
                SaveableStateStore store = (SaveableStateStore) p2;
                // Results are written into the store's own savedStates map, so this branch updates
                // that map in place and then returns it.
                Map savedStates = store.savedStates;
                ScatterMapData registries = store.registries;
                Object[] keys = registries.keys;
                Object[] values = registries.values;
                long[] metadata = registries.metadata;
                // The loop visits groups 0 to metadata.length - 2, so the final long is never
                // read, and a length below 2 skips the walk.
                int lastGroup = metadata.length - 2;
                // Walks the occupied slots of the scatter map, eight control bytes per group
                if (lastGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long word = metadata[group];
                        // -9187201950435737472L is 0x8080808080808080L written as a signed long.
                        // The mask keeps bit 7 of each byte that has bit 7 set and bit 0 clear, so
                        // the group is scanned unless all eight bytes have that pattern. Any byte
                        // below 128 makes it scanned.
                        if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                            // Evaluates to 8 while group is below lastGroup, since group -
                            // lastGroup is negative and its complement's sign bit is 0. On the
                            // last group ~0 shifted right by 31 is 1, giving 7; for example, with
                            // lastGroup 0, group 0 scans 7 slots.
                            int slotsInGroup = 8 - (~(group - lastGroup) >>> 31);
                            for (int slot = 0; slot < slotsInGroup; slot++) {
                                // Tests the lowest remaining byte, where a value below 128 marks a
                                // slot to save. The index group * 8 + slot then picks its key and
                                // registry; for example, group 2 slot 3 gives index 19.
                                if ((0xffL & word) < 128L) {
                                    int index = (group << 3) + slot;
                                    Object key = keys[index];
                                    Map saved = ((StateRegistry) values[index]).performSave();
                                    // An empty result removes any earlier entry for the key
                                    // instead of leaving a stale one.
                                    if (saved.isEmpty()) {
                                        savedStates.remove(key);
                                    } else {
                                        savedStates.put(key, saved);
                                    }
                                }
                                // The arithmetic shift brings the next slot's byte into the low
                                // eight bits; only that byte is tested, so sign extension does not
                                // matter.
                                word >>= 8;
                            }
                            // Breaking after a 7-slot group ends the walk, because only the last
                            // group has fewer than 8 slots.
                            if (slotsInGroup != 8) {
                                break;
                            }
                        }
                        if (group == lastGroup) {
                            break;
                        }
                        group++;
                    }
                }
                // Returns null instead of an empty map when no registry saved anything.
                return savedStates.isEmpty() ? null : savedStates;
            }
            case 27: {
                SaveScope scope = (SaveScope) p1;
                // Identity: returns p2 unchanged once p1 has been cast to SaveScope.
                return p2;
            }
            case 28: {
                Object[] entries = new Object[2];
                SaveScope scope = (SaveScope) p1;
                SavedEntry entry = (SavedEntry) p2;
                entries[0] = entry.label;
                // The label is stored as is, while the value goes through SaverSupport.save with
                // AUTO_SAVER and this scope. The result is a two-element list of label and saved
                // value.
                entries[1] = SaverSupport.save(entry.value, SaverSupport.AUTO_SAVER, scope);
                return ListSupport.listOf(entries);
            }
            default: {
                SaveScope scope = (SaveScope) p1;
                // Returns the boxed value, so p2 must be a ValueBox.
                return ((ValueBox) p2).value;
            }
        }
    }
}
