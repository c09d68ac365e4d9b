/*
 * Gives callers one object for streak state, with each method forwarding to the matching
 * StreakRepo method. Getters and the synchronous text, progress and day helpers pass the
 * repository's value straight back. Setters hand back the repository's suspension marker when it
 * suspends, so the caller pauses and resumes through $completion; otherwise they return
 * Unit.INSTANCE. The class holds no state besides the repository and imposes no order between
 * calls.
 */
package com.obmefen.blocker.streak_screen.domain.usecases;

import com.obmefen.blocker.streak_screen.domain.repo.StreakRepo;

import unnamed.AppLabelAndIcon;
import unnamed.CoroutineSingletons;
import unnamed.Continuation2;
import unnamed.Unit;

public final class StreakUseCases {
    /**
     * The only state: set once by the constructor and used by every method.
     */
    private final StreakRepo streakRepo;

    public StreakUseCases(StreakRepo streakRepo) {
        this.streakRepo = streakRepo;
    }

    /**
     * Getters like this one return the repository's Object unchanged, so a finished Boolean and a
     * suspension marker both reach the caller as they are.
     */
    public final Object getIsUserStartedJourneyUseCase(Continuation2<? super Boolean> $completion) {
        return this.streakRepo.getIsUserStartedJourney($completion);
    }

    public final Object setIsUserStartedJourneyUseCase(boolean isStarted, Continuation2<? super Unit> $completion) {
        Object result = this.streakRepo.setIsUserStartedJourney(isStarted, $completion);
        // If setIsUserStartedJourney suspends, the marker is returned so the caller also suspends
        // and later resumes through $completion. Any other return, even a non-Unit value, is
        // replaced by Unit.INSTANCE. For example, an immediate return gives Unit.INSTANCE, and a
        // COROUTINE_SUSPENDED return gives COROUTINE_SUSPENDED.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final Object getUserStreakStartTimeUseCase(Continuation2<? super Long> $completion) {
        return this.streakRepo.getUserStreakStartTime($completion);
    }

    public final Object setUserStreakStartTimeUseCase(long streakId, Continuation2<? super Unit> $completion) {
        Object result = this.streakRepo.setUserStreakStartTime(streakId, $completion);
        // Same marker check as above. The long is forwarded as streakId and read back by
        // getUserStreakStartTimeUseCase.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final Object isDayUnlocked(int day, Continuation2<? super Boolean> $completion) {
        return this.streakRepo.isDayUnlocked(day, $completion);
    }

    /**
     * The three status-text helpers and getStreakProgress run synchronously, forward their
     * argument unchanged and return the repository's value directly.
     */
    public final String getRandomFutureStatus(int day) {
        return this.streakRepo.getRandomFutureStatus(day);
    }

    public final String getRandomTodayStatus(int day) {
        return this.streakRepo.getRandomTodayStatus(day);
    }

    public final String getRandomCompletedStatus() {
        return this.streakRepo.getRandomCompletedStatus();
    }

    public final float getStreakProgress(int daysStreak) {
        return this.streakRepo.getStreakProgress(daysStreak);
    }

    public final Object getServerTimeReference(Continuation2<? super AppLabelAndIcon> $completion) {
        return this.streakRepo.getServerTimeReference($completion);
    }

    public final Object setServerTimeReference(long serverTime, long storeTime, Continuation2<? super Unit> $completion) {
        Object result = this.streakRepo.setServerTimeReference(serverTime, storeTime, $completion);
        // Both longs are forwarded in the same order, serverTime then storeTime. Swapping them
        // here would store each in the other's role.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final Object getIsUserSeenStreakAnimations(Continuation2<? super Boolean> $completion) {
        return this.streakRepo.getIsUserSeenStreakAnimations($completion);
    }

    public final Object setIsUserSeenStreakAnimations(boolean isStarted, Continuation2<? super Unit> $completion) {
        Object result = this.streakRepo.setIsUserSeenStreakAnimations(isStarted, $completion);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final Object getStreakServerCurrentTime(Continuation2<? super Long> $completion) {
        return this.streakRepo.getStreakServerCurrentTime($completion);
    }

    public final Object setStreakServerCurrentTime(long currentServerTime, Continuation2<? super Unit> $completion) {
        Object result = this.streakRepo.setStreakServerCurrentTime(currentServerTime, $completion);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final Object setStreakCompletedDaysUseCase(int completedDays, Continuation2<? super Unit> $completion) {
        // The count is forwarded as given with no range check, so zero or negative values reach
        // the repository unchanged. getStreakCompletedDaysUseCase reads it back.
        Object result = this.streakRepo.setStreakCompletedDays(completedDays, $completion);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final Object getStreakCompletedDaysUseCase(Continuation2<? super Integer> $completion) {
        return this.streakRepo.getStreakCompletedDays($completion);
    }

    public final Object setUserCurrentStreakDaysUseCase(int currentStreakDays, Continuation2<? super Unit> $completion) {
        Object result = this.streakRepo.setUserCurrentStreakDays(currentStreakDays, $completion);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final Object getUserCurrentStreakDaysUseCase(Continuation2<? super Integer> $completion) {
        return this.streakRepo.getUserCurrentStreakDays($completion);
    }

    /**
     * Unlike the day-count getters around it, this one has no UseCase suffix, but it forwards in
     * the same way.
     */
    public final Object getLongestStreakDays(Continuation2<? super Integer> $completion) {
        return this.streakRepo.getLongestStreakDays($completion);
    }

    public final Object scheduleStreakEveryDayNotificationUseCase(Continuation2<? super Unit> $completion) {
        Object result = this.streakRepo.scheduleStreakEveryDayNotification($completion);
        // The scheduling call also completes with Unit, and the marker check lets it suspend and
        // resume the caller later.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final long calculateDaysFromTimestamp(long timestamp) {
        // Synchronous; the repository's long day count for the timestamp is returned with no
        // conversion here.
        return this.streakRepo.calculateDaysFromTimestamp(timestamp);
    }

    public final String getNextStreakAchievement(int currentDays) {
        return this.streakRepo.getNextStreakAchievement(currentDays);
    }

    /**
     * Written as a literal, unlike StreakApiRepoImpl, which copies its value from ApiResponse.
     */
    public static final int $stable = 8;
}
