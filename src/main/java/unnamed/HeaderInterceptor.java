/*
 * Client call interceptor that adds a fixed set of extra headers to each call it wraps.
 * interceptCall wraps the next call in a HeaderClientCall, whose start merges the stored headers
 * in and then starts the wrapped call.
 */
package unnamed;

public final class HeaderInterceptor implements Interceptor {

    public final Headers extraHeaders;

    public HeaderInterceptor(Headers headers) {
        Preconditions.checkNotNull(headers, "extraHeaders");
        this.extraHeaders = headers;
    }

    @Override
    public final HeaderClientCall interceptCall(MethodSpec method, CallOptions callOptions, ChannelHandle next) {
        return new HeaderClientCall<>(next.newCall(method, callOptions));
    }

    public final class HeaderClientCall<ReqT, RespT> extends ForwardingCall.Base<ReqT, RespT> {
        public HeaderClientCall(ClientCall<ReqT, RespT> clientCall) {
            super(clientCall);
        }

        @Override
        public final void start(ClientCall.Listener<RespT> listener, Headers headers) {
            // The merge must come before delegate.start, because the headers are handed over at
            // start.
            headers.merge(HeaderInterceptor.this.extraHeaders);
            delegate.start(listener, headers);
        }
    }
}
