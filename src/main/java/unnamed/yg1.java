package unnamed;

public abstract class yg1 implements xmc {
    public final wtg.c a_5 = new wtg.c();
}
