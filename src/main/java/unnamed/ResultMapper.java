package unnamed;

public final class ResultMapper implements ComponentFactory3 {
    @Override
    public final Object create(ParseArg context, MutationGuard mutationGuard) {
        return new MappedResult(context.value, ArgumentSources.INT.read(mutationGuard).intValue());
    }
}
