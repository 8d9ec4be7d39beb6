/*
 * Turns a JSON object into a ParsedResult using the given parse context.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public interface ResponseParser {

  ParsedResult parse(ParseContext context, JSONObject jsonObject) throws JSONException;

}
