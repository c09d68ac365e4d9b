/*
 * Declares the streak state operations: the user streak start time, journey and animation flags,
 * server time references, completed, current and longest day counts, streak day lists and unlocks,
 * and a daily notification schedule. Reads and writes of that state use the Continuation2 form,
 * and setters complete with Unit. Status text, progress, day conversion and next-achievement
 * lookup are plain synchronous calls. StreakUseCases wraps most of these methods.
 */
package com.obmefen.blocker.streak_screen.domain.repo;

import java.util.HashMap;
import java.util.List;

import unnamed.AppLabelAndIcon;
import unnamed.Continuation2;
import unnamed.Unit;

public interface StreakRepo {

    Object getUserStreakStartTime(Continuation2<? super Long> continuation);

    /**
     * Pairs with getUserStreakStartTime, which yields the value back as a Long.
     */
    Object setUserStreakStartTime(long streakId, Continuation2<? super Unit> continuation);

    Object isDayUnlocked(int day, Continuation2<? super Boolean> continuation);


    Object getStreakUnlocks(Continuation2<? super HashMap<String, Boolean>> continuation);

    Object updateStreakUnlocks(int day, Continuation2<? super Unit> continuation);

    /**
     * These three status methods and getStreakProgress return directly and take no continuation,
     * so they can be called outside a coroutine.
     */
    String getRandomFutureStatus(int days);

    String getRandomTodayStatus(int dayNumber);

    String getRandomCompletedStatus();

    float getStreakProgress(int daysStreak);

    Object getServerTimeReference(Continuation2<? super AppLabelAndIcon> continuation);

    /**
     * Takes two longs, serverTime and storeTime, while getServerTimeReference yields an
     * AppLabelAndIcon rather than a pair of numbers.
     */
    Object setServerTimeReference(
            long serverTime,
            long storeTime,
            Continuation2<? super Unit> continuation);

    Object getIsUserStartedJourney(
            Continuation2<? super Boolean> continuation
    );

    Object setIsUserStartedJourney(
            boolean isStarted,
            Continuation2<? super Unit> continuation
    );

    Object getIsUserSeenStreakAnimations(Continuation2<? super Boolean> continuation);

    Object setIsUserSeenStreakAnimations(
            boolean isStarted,
            Continuation2<? super Unit> continuation
    );

    Object getStreakServerCurrentTime(
            Continuation2<? super Long> continuation
    );

    Object setStreakServerCurrentTime(
            long currentServerTime,
            Continuation2<? super Unit> continuation
    );

    Object setStreakCompletedDays(
            int completedDays,
            Continuation2<? super Unit> continuation
    );

    Object getStreakCompletedDays(
            Continuation2<? super Integer> continuation
    );

    Object setUserCurrentStreakDays(
            int currentStreakDays,
            Continuation2<? super Unit> continuation
    );

    Object getUserCurrentStreakDays(
            Continuation2<? super Integer> continuation
    );

    Object getLongestStreakDays(
            Continuation2<? super Integer> continuation
    );


    Object setLongestStreakDays(
            int currentStreakDays,
            Continuation2<? super Unit> continuation
    );

    /**
     * Stores a List<Long>, the same element type that getDaysForStreak here and
     * StreakAPIRepo.getDaysForStreak return.
     */
    Object setDaysForStreak(
            List<Long> days,
            Continuation2<? super Unit> continuation
    );

    Object getDaysForStreak(
            Continuation2<? super List<Long>> continuation
    );


    Object getRemainingDaysInCurrentStreak(
            Continuation2<? super Long> continuation
    );


    Object scheduleStreakEveryDayNotification(Continuation2<? super Unit> continuation);

    /**
     * Synchronous, returning the day count as a long with no continuation.
     */
    long calculateDaysFromTimestamp(long timestamp);

    String getNextStreakAchievement(int currentDays);
}
