package unnamed;

public final class ArgumentFactory implements ComponentFactory {
    @Override
    public final Object create(ParseArg parseArg, MutationGuard mutationGuard) {
        return new StyledBulletSpan(parseArg.value);
    }
}
