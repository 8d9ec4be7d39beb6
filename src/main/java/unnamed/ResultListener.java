package unnamed;

public interface ResultListener {
    void onResult(GroupGiftFragment2 groupGiftFragment2);
}
