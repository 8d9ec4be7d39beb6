package unnamed;

import java.util.Iterator;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.utility.EventTracker;
import androidx.compose.ui.graphics.Color;

// Lambda that either tracks a location event or evaluates a password's strength
public final class DeferredTask implements Function0 {
    public final int kind;
    public final Object firstCapture;
    public final Object secondCapture;

    public DeferredTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.firstCapture = first;
        this.secondCapture = second;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                return processType1();
            }
            default: {
                return processType2();
            }
        }
    }

    private Unit processType1() {
        EventTracker tracker = (EventTracker) firstCapture;
        AnalyticsEvents.EventLocation location = (AnalyticsEvents.EventLocation) secondCapture;
        AnalyticsEvents avo = tracker.avo;

        boolean featureEnabled = tracker.avoHelper.featureFlags.isEnabled();
        AnalyticsEvents.ListType listType = tracker.avoHelper.getRegistryShareType();
        int registryId = tracker.avoHelper.getRegistryId();
        Integer userId = tracker.avoHelper.getCurrentUserId();

        avo.trackLocationEvent(location, featureEnabled, userId, registryId, listType);
        return Unit.INSTANCE;
    }

    private StrengthResult processType2() {
        PasswordChecker checker = (PasswordChecker) firstCapture;
        String password = (String) secondCapture;
        String trimmed2 = password;

        int score;
        boolean hasMinLength;
        boolean hasLetter;
        boolean hasDigit;
        boolean hasModerateStrength;
        StrengthResult result;

        checker.getClass();
        trimmed2.getClass();
        int length = trimmed2.length();
        int minLength = checker.minLength;
        int minScoreThreshold = checker.minScore;

        hasMinLength = length >= minLength;

        hasLetter = false;
        int i = 0;
        while (true) {
            if (i >= trimmed2.length()) {
                break;
            }
            char c = trimmed2.charAt(i);
            if (Character.isLetter(c)) {
                hasLetter = true;
                break;
            }
            i++;
        }

        hasDigit = false;
        int j = 0;
        while (true) {
            if (j >= trimmed2.length()) {
                break;
            }
            char c = trimmed2.charAt(j);
            if (Character.isDigit(c)) {
                hasDigit = true;
                break;
            }
            j++;
        }

        score = checker.score(trimmed2);
        hasModerateStrength = score >= minScoreThreshold;

        PasswordRequirements requirements = new PasswordRequirements(
                hasMinLength,
                hasLetter,
                hasDigit,
                hasModerateStrength
        );

        StrengthLevel.Companion companion = StrengthLevel.COMPANION;
        score = checker.score(trimmed2);
        companion.getClass();

        Iterator<StrengthLevel> it = StrengthLevel.entries.iterator();
        StrengthLevel level;
        for (;;) {
            if (!it.hasNext()) {
                level = null;
                break;
            }
            Object element = it.next();
            if (((StrengthLevel) element).score == score) {
                level = (StrengthLevel) element;
                break;
            }
        }
        if (level == null) {
            level = StrengthLevel.VERY_WEAK;
        }

        // Map the strength level's position to a progress fraction
        float score2;
        switch (level.ordinal()) {
            case 0:
                score2 = 0.15f;
                break;
            case 1:
                score2 = 0.35f;
                break;
            case 2:
                score2 = 0.6f;
                break;
            case 3:
                score2 = 0.8f;
                break;
            case 4:
                score2 = 1.0f;
                break;
            default:
                Unreachable.fail();
                result = null;
                return result;
        }

        int label;
        Pair color;
        if (score2 < 0.5f) {
            label = R.string.deferred_task_label_067d;
            color = new Pair(new Color(ErrorColors.error), Integer.valueOf(label));
        } else if (score2 < 0.75f) {
            label = R.string.deferred_task_label;
            color = new Pair(new Color(BaseColors.warning), Integer.valueOf(label));
        } else {
            label = R.string.deferred_task_label_067c;
            color = new Pair(new Color(ColorTokens3.success.value), Integer.valueOf(label));
        }

        long c = ((Color) color.getFirst()).value;
        int intValue = ((Number) color.getSecond()).intValue();
        StrengthDisplayData strengthDisplay = new StrengthDisplayData(intValue, c, score2);

        boolean strLength = trimmed2.length() > 0;

        result = new StrengthResult(trimmed2, requirements, strengthDisplay, strLength);
        return result;
    }
}
