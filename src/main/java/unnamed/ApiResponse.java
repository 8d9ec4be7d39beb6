/*
 * Pairs an OkHttp Response with either a parsed body or an error body. success wraps only a
 * response whose isSuccessful() holds (codes 200 to 299), with errorBody left null. fromResult
 * builds a 200 OK response so that a kotlin Result can be wrapped through that same check.
 */
package unnamed;

import java.util.Objects;

import kotlin.Result;

import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ApiResponse<T> {

  public final Response rawResponse;
  public final T body;
  public final ResponseBody errorBody;

  public ApiResponse(Response rawResponse, T body, ResponseBody errorBody) {
    this.rawResponse = rawResponse;
    this.body = body;
    this.errorBody = errorBody;
  }

  public static <T> ApiResponse<T> success(T body, Response rawResponse) {
    Objects.requireNonNull(rawResponse, "rawResponse == null");
    if (rawResponse.isSuccessful()) {
      return new ApiResponse<>(rawResponse, body, null);
    }
    IllegalArgumentErrors.throwIllegal("rawResponse must be successful response");
    return null;
  }

  @Override
  public String toString() {
    return rawResponse.toString();
  }

  /**
   * The fixed 200 code makes isSuccessful() true, so r is wrapped as the body of a response for a
   * localhost GET.
   */
  public static ApiResponse fromResult(Result r) {
    return success(r, new Response.Builder().code(200).message("OK").protocol(Protocol.HTTP_1_1)
            .request(new Request.Builder().url("http://localhost/").build()).build());
  }
}
