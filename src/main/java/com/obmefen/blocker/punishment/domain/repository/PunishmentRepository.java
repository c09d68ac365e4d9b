/*
 * Declares storage for punishment state: a violation count and a violation-window start per
 * package name, plus one phone-wide block end time. Each method takes a Continuation last and
 * returns Object, so its result may arrive through that continuation rather than as the return
 * value.
 */
package com.obmefen.blocker.punishment.domain.repository;

import java.util.List;

import unnamed.Continuation;
import unnamed.Unit;

public interface PunishmentRepository {
    /**
     * The reset works only on the package names the caller passes in, not on every stored package.
     */
    Object checkAndResetDailyViolations(List<String> packageNames, Continuation<? super Unit> continuation);

    Object getBlockEndTime(Continuation<? super Long> continuation);

    Object getViolationCount(String packageName, Continuation<? super Integer> continuation);

    Object getViolationWindowStart(String packageName, Continuation<? super Long> continuation);

    Object incrementViolation(String packageName, Continuation<? super Integer> continuation);

    Object isPhoneBlocked(Continuation<? super Boolean> continuation);

    Object resetAllViolationCounts(List<String> packageNames, Continuation<? super Unit> continuation);

    Object resetViolationCount(String packageName, Continuation<? super Unit> continuation);

    Object setBlockEndTime(long endTime, Continuation<? super Unit> continuation);

    Object setViolationWindowStart(String packageName, long startTime, Continuation<? super Unit> continuation);
}
