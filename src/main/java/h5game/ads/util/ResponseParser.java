/*
 * Base for turning an HttpResponse2 and its decoded body into an ApiResult of the caller's result
 * type.
 */
package h5game.ads.util;

import androidx.annotation.NonNull;

import com.cyvaza.sdk.ApiResult;
import com.cyvaza.sdk.HttpResponse2;

public abstract class ResponseParser<HTTP_RESPONSE, FUNCTION_RETURN> {
    public abstract ApiResult<FUNCTION_RETURN> parse(@NonNull HttpResponse2 httpResponse, HTTP_RESPONSE data);
}
