package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

import st.babyli.babylist.api.exception.ApiException;

/**
 * Dialog click handler that opens the error-share destination, built from the failed request's URL
 * and the error code.
 */
public final class ApiErrorDialogListener implements DialogInterface.OnClickListener {
   public final Context context;
   public final ApiException exception;

   public ApiErrorDialogListener(Context context, ApiException exception) {
      this.context = context;
      this.exception = exception;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      Context context = this.context;
      DeeplinkNavigator navigator = new DeeplinkNavigator(context);
      ApiException exception = this.exception;
      // Each link from exception to response, raw response, request and URL may be null. Any
      // missing link leaves url null.
      String url = null;
      if (exception != null) {
         retrofit2.Response<?> response = exception.getResponse();
         if (response != null) {
            Response rawResponse = response.raw();
            if (rawResponse != null) {
               Request request = rawResponse.request();
               if (request != null) {
                  HttpUrl httpUrl = request.url();
                  if (httpUrl != null) {
                     url = httpUrl.toString();
                  }
               }
            }
         }
      }

      // A missing URL is passed on as an empty string, so the error report never receives a null URL.
      if (url == null) {
         url = "";
      }

      // The code stays null when there is no exception, so the error report receives a null code rather
      // than a default number.
      Integer code = null;
      if (exception != null) {
         code = Integer.valueOf(exception.getCode());
      }

      navigator.launchDestination(new ShareIntent.Error(url, code), null);
   }
}
