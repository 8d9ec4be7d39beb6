package unnamed;

// Accepts only numbers that map to a known enum value.
public final class ValidityVerifier implements EnumValueVerifier {
    public static final ValidityVerifier INSTANCE = new ValidityVerifier();

    @Override
    public final boolean isValid(int i) {
        // Any number for which fromNumber yields zero counts as invalid.
        return EnumCodes.fromNumber(i) != 0;
    }
}
