package unnamed;

public final class InvalidInputException2 extends Exception {
    public InvalidInputException2() {
    }
}
