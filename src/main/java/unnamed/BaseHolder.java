package unnamed;

public abstract class BaseHolder extends f28 { }
