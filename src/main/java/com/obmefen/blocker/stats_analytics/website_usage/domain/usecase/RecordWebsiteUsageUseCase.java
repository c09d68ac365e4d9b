/*
 * Drops sessions shorter than one second before they reach the repository, so very short visits
 * are never stored.
 */
package com.obmefen.blocker.stats_analytics.website_usage.domain.usecase;

import com.obmefen.blocker.stats_analytics.website_usage.domain.model.WebsiteSession;
import com.obmefen.blocker.stats_analytics.website_usage.domain.repository.WebsiteUsageRepository;

import unnamed.DefaultConstructorMarker;
import unnamed.CoroutineSingletons;
import unnamed.Continuation2;
import unnamed.Unit;

public final class RecordWebsiteUsageUseCase {

    @Deprecated
    public static final long MIN_SESSION_MS = 1000;
    private final WebsiteUsageRepository repository;
    public static final int $stable = 8;
    private static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public RecordWebsiteUsageUseCase(WebsiteUsageRepository repository) {
        this.repository = repository;
    }

    public final Object invoke(WebsiteSession session, Continuation2<? super Unit> continuation) {
        // For example, a 999 ms session returns Unit at once without touching the repository,
        // while a session of exactly 1000 ms is recorded.
        if (session.getDurationMs() < 1000) {
            return Unit.INSTANCE;
        }
        Object recordResult = this.repository.record(session, continuation);
        // The suspension marker is passed back unchanged so the caller's coroutine can resume
        // later; any completed result is reported as Unit.
        return recordResult == CoroutineSingletons.COROUTINE_SUSPENDED ? recordResult : Unit.INSTANCE;
    }
}
