/*
 * JSON array node backed by a public, mutable list of child nodes. Scalar reads succeed only for a
 * one-element array and delegate to that element. Copying, equality and hashing all follow the
 * list, so element order matters.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class ArrayElement extends JsonTreeElement
    implements Iterable<JsonTreeElement>
{

    public ArrayElement()
    {
        elements = new ArrayList<JsonTreeElement>();
    }

    public ArrayElement(int i)
    {
        elements = new ArrayList<JsonTreeElement>(i);
    }

    /**
     * Returns the only child when the size is exactly 1. For any other size, such as 0 or 2, it
     * reports through ErrorReporter and returns null, so getAsLong on [] or [1, 2] does not reach
     * a child.
     */
    public final JsonTreeElement getSingleElement()
    {
        int i = elements.size();
        if (i == 1)
        {
            return elements.get(0);
        } else
        {
            ErrorReporter.report((new StringBuilder("Array must have size 1, but has size ")).append(i).toString());
            return null;
        }
    }

    public final JsonTreeElement deepCopy()
    {
        ArrayElement copy;
        if (!elements.isEmpty())
        {
            // Presized to the source size. Each child is copied recursively, and a null copy is
            // stored as the shared JSON null value, so the copy holds no null entries.
            copy = new ArrayElement(elements.size());
            for (Iterator<JsonTreeElement> iterator = elements.iterator(); iterator.hasNext();)
            {
                JsonTreeElement jsonelement = iterator.next().deepCopy();
                if (jsonelement == null)
                {
                    jsonelement = JsonNullValue.INSTANCE;
                }
                copy.elements.add(jsonelement);
            }

        } else
        {
            copy = new ArrayElement();
        }
        return copy;
    }

    public final boolean equals(Object obj)
    {
        return obj == this || (obj instanceof ArrayElement) && ((ArrayElement)obj).elements.equals(elements);
    }

    public final boolean getAsBoolean()
    {
        return getSingleElement().getAsBoolean();
    }

    public final long getAsLong()
    {
        return getSingleElement().getAsLong();
    }

    public final String getAsString()
    {
        return getSingleElement().getAsString();
    }

    public final int hashCode()
    {
        return elements.hashCode();
    }

    public final Iterator<JsonTreeElement> iterator()
    {
        return elements.iterator();
    }

    public final ArrayList<JsonTreeElement> elements;
}
