package unnamed;

import java.util.List;

public interface ObservableList extends List {
    public void addListener(ByteSequence listener);

    public List<?> asList();

    public ObservableList copy();

    public Object getItem(int position);
}
