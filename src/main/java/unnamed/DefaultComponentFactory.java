package unnamed;

public final class DefaultComponentFactory implements ComponentFactory3 {
    @Override
    public final Object create(ParseProblem parseProblem, IntelliJProcessingContext intelliJProcessingContext) {
        return new DefaultComponent();
    }
}
