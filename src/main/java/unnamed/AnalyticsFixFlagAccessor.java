package unnamed;

public final class AnalyticsFixFlagAccessor implements FlagAccessor {
    public static final BooleanFlag updateWithAnalyticsFixFlag;

    static {
        BaseChannel baseChannel = new BaseChannel(FlagUriProvider.uri(), true, true);
        updateWithAnalyticsFixFlag = baseChannel.booleanFlag("measurement.collection.service.update_with_analytics_fix", false);
    }

    @Override
    public final boolean isEnabled() {
        return ((Boolean) updateWithAnalyticsFixFlag.get()).booleanValue();
    }
}
