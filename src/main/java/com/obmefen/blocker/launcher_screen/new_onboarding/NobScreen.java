/*
 * Models each screen of the onboarding flow as a subclass that carries a fixed kind string.
 * Features holds a feature list, Story one story step with its index, and Message a title resource
 * with an OnboardingStep. Name and Social are singletons with no data.
 */
package com.obmefen.blocker.launcher_screen.new_onboarding;

import com.obmefen.blocker.launcher_screen.OnboardingStep;

import java.util.List;

import unnamed.DefaultConstructorMarker;

abstract class NobScreen {
    /**
     * Set once per subclass to features, message, name, social or story, so two screens of one
     * subclass always share the same kind.
     */
    private final String kind;

    /**
     * Subclasses call this overload with a null marker, and it only delegates to the private
     * constructor.
     */
    public NobScreen(String kind, DefaultConstructorMarker marker) {
        this(kind);
    }

    private NobScreen(String kind) {
        this.kind = kind;
    }

    public static final class Features extends NobScreen {
        public static final int $stable = 8;
        private final List<NobFeatureStep> features;

        public Features(List<NobFeatureStep> features) {
            super("features", null);
            // Fails with NullPointerException on a null list before storing it; Story does the
            // same for its step.
            features.getClass();
            this.features = features;
        }

        public final List<NobFeatureStep> getFeatures() {
            return this.features;
        }
    }

    public static final class Message extends NobScreen {
        public static final int $stable = 0;
        private final OnboardingStep step;
        private final int titleRes;

        public Message(int titleRes, OnboardingStep step) {
            super("message", null);
            this.titleRes = titleRes;
            this.step = step;
        }

        public final OnboardingStep getStep() {
            return this.step;
        }

        public final int getTitleRes() {
            return this.titleRes;
        }
    }

    public static final class Name extends NobScreen {
        public static final int $stable = 0;
        public static final Name INSTANCE = new Name();

        private Name() {
            super("name", null);
        }
    }

    public static final class Social extends NobScreen {
        public static final int $stable = 0;
        public static final Social INSTANCE = new Social();

        private Social() {
            super("social", null);
        }
    }

    public static final class Story extends NobScreen {
        public static final int $stable = NobStoryStep.$stable;
        private final int index;
        private final NobStoryStep step;

        /**
         * The index is stored as given, with no range check.
         */
        public Story(NobStoryStep step, int index) {
            super("story", null);
            step.getClass();
            this.step = step;
            this.index = index;
        }

        public final int getIndex() {
            return this.index;
        }

        public final NobStoryStep getStep() {
            return this.step;
        }
    }

    public final String getKind() {
        return this.kind;
    }
}
