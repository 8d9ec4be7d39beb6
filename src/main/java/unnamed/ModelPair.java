package unnamed;

public final class ModelPair {
    public final PrimaryModel first;
    public final SecondaryModel second;

    public ModelPair(PrimaryModel first, SecondaryModel second) {
        this.first = first;
        this.second = second;
    }
}
