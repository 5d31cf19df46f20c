/*
 * Contract for one HTTP exchange. The request side covers headers, a body sink sized by content
 * length, flushing and finishing. The response side covers headers, body, reported length and
 * trailers, alongside cancel and a connected check. ExchangeCallback reports completion or failure
 * to its owner and exposes the Stream.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Sink;

public interface HttpExchange {

	interface ExchangeCallback {
		void onComplete();

		void onFailure(Call call, IOException iOException);

		void cancel();

		Stream getStream();
	}

	void writeRequestHeaders(Request request) throws IOException;

	void finishRequest();

	Sink createRequestBody(Request request, long contentLength);

	void cancel();

	ResponseBody openResponseBody(Response response);

	boolean isConnected();

	long reportedContentLength(Response response);

	Response.Builder readResponseHeaders(boolean expectContinue);

	void flushRequest();

	Headers trailers();

	ExchangeCallback callback();
}
