/*
 * Runnable that hands its stored payload to whichever callback the source returns when run, not
 * when constructed.
 */
package unnamed;

public final class ResultDispatcher implements Runnable
{

    public ResultDispatcher(CallbackSource source, ResultPayload payload)
    {
        provider = source;
        result = payload;
    }

    public final void run()
    {
        ResultPayload payload = result;
        provider.getCallback().onResult(payload);
    }

    public final CallbackSource provider;
    public final ResultPayload result;
}
