/*
 * A callback that receives the result of a successful operation, typed by TResult.
 */
package unnamed;

public interface OnSuccessListener<TResult> {

   void onSuccess(TResult result);

}
