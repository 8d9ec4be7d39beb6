package unnamed;

import java.util.Comparator;

public final class IdComparator implements Comparator {
    @Override
    public final int compare(Object leftObj, Object rightObj) {
        Variable leftVariable = (Variable) leftObj;
        Variable rightVariable = (Variable) rightObj;
        return leftVariable.id - rightVariable.id;
    }
}
