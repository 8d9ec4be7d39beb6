package unnamed;

public interface yej {
    boolean zza();
}
