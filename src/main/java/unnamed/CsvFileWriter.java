/*
 * Handles a Result that carries a Uri. On success it opens an output stream for that Uri through
 * the handler's context, writes the handler's csv text as UTF-8 and then runs onSuccess. A failed
 * Result, or any exception thrown while writing, ends up as a Result.Failure and picks one error
 * callback: onError for an ExportFailure, onGenericError for anything else. The handler's csv must
 * be set before this runs.
 */
package unnamed;

import android.net.Uri;

import java.io.OutputStream;

import kotlin.Result;
import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.Charsets;

public final class CsvFileWriter implements Function1 {
   public final SaveCsvResultLauncherHandler handler;
   public final Function0 onSuccess;
   public final Function0 onError;
   public final Function0 onGenericError;

   public CsvFileWriter(SaveCsvResultLauncherHandler handler, Function0 onSuccess, Function0 onError, Function0 onGenericError) {
      this.handler = handler;
      this.onSuccess = onSuccess;
      this.onError = onError;
      this.onGenericError = onGenericError;
   }

   @Override
   public final Object invoke(Object o) {
      SaveCsvResultLauncherHandler handler = this.handler;
      Function0 onSuccess = this.onSuccess;
      // The field a holds either the Uri or a Result.Failure wrapping the error, so a failed
      // request skips the write block.
      Object result = ((Result) o).a;
      if (!(result instanceof Result.Failure)) {
         try {
            Uri uri = (Uri) result;
            OutputStream stream = handler.context.getContentResolver().openOutputStream(uri);
            // openOutputStream can return null, and throwing here sends that case down the same
            // failure path as a write error.
            if (stream == null) {
               throw new IllegalArgumentException("output stream is null");
            }
            String csv = handler.csv;
            if (csv == null) {
               throw new IllegalArgumentException("csv is null");
            }
            try {
               byte[] bytes = csv.getBytes(Charsets.UTF_8);
               stream.write(bytes);
               stream.flush();
            } catch (Throwable e) {
               // Closes the stream and keeps a failure on close as suppressed
               CloseableKt.closeFinally(stream, e);
               // Rethrowing after the close lets the outer catch turn the write error into a
               // Result.Failure.
               throw e;
            }
            // onSuccess runs only after the bytes are flushed and the stream is closed, so an
            // exception from close skips it and is reported as an error instead.
            stream.close();
            onSuccess.invoke();
            result = Unit.INSTANCE;
         } catch (Throwable e) {
            result = new Result.Failure(e);
         }
      }

      // A success leaves no error here, so neither error callback runs, and a non-null error picks
      // exactly one of them.
      Throwable error = Result.a(result);
      if (error != null) {
         if (error instanceof ExportFailure) {
            this.onError.invoke();
         } else {
            onGenericError.invoke();
         }
      }

      return Unit.INSTANCE;
   }
}
