/*
 * Immutable value for a thread in a crash report: a name, an importance number and a list of stack
 * frames, read through the accessors c(), b() and a(). Equality accepts any Thread implementation
 * and compares all three fields through its accessors. hashCode and toString use the same three
 * fields, so equal threads also hash alike.
 */
package unnamed;

import java.util.List;

public final class ThreadModel extends CrashlyticsReport.Session.Event.Application.Execution.Thread
{
  public final List<CrashlyticsReport.Session.Event.Application.Execution.Thread.Frame> frames;
  public final int importance;
  public final String name;
  
  public ThreadModel(String paramString, int paramInt, List paramList)
  {
    this.name = paramString;
    this.importance = paramInt;
    this.frames = paramList;
  }
  
  @Override
  public final List<CrashlyticsReport.Session.Event.Application.Execution.Thread.Frame> a()
  {
    return this.frames;
  }
  
  @Override
  public final int b()
  {
    return this.importance;
  }
  
  @Override
  public final String c()
  {
    return this.name;
  }
  
  @Override
  public final boolean equals(Object paramObject)
  {
    if (paramObject != this)
    {
      if (paramObject instanceof CrashlyticsReport.Session.Event.Application.Execution.Thread)
      {
        CrashlyticsReport.Session.Event.Application.Execution.Thread localD2 = (CrashlyticsReport.Session.Event.Application.Execution.Thread)paramObject;
        // The name and the frames are dereferenced, so both must be non-null; the frames are
        // compared with List.equals, which depends on element order.
        if ((this.name.equals(localD2.c())) && (this.importance == localD2.b()) && (this.frames.equals(localD2.a()))) {
          return true;
        }
      }
      return false;
    }
    return true;
  }
  
  @Override
  public final int hashCode()
  {
    // 0xF4243 is 1000003 in decimal: the name hash is XORed with it and multiplied, then
    // importance is XORed in and multiplied again, and the frames hash is XORed in last with no
    // multiply.
    int i = 1000003 * (1000003 * (0xF4243 ^ this.name.hashCode()) ^ this.importance);
    return this.frames.hashCode() ^ i;
  }

  @Override
  public final String toString()
  {
    // Produces text such as Thread{name=main, importance=4, frames=[...]}; the helper appends the
    // frames and the closing brace.
    return StringBuilders.appendAndClose(new StringBuilder("Thread{name=").append(this.name).append(", importance=").append(this.importance).append(", frames="),
        this.frames, "}");
  }

  // Not meant to be used; always throws.
  public ThreadModel()
  {
    throw null;
  }
}
