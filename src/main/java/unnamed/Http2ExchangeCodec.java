/*
 * Presents one ExchangeStream as an ExchangeCodec. The constructor wraps the stream's source and
 * sink once, in Http2SourceImpl and Http2SinkImpl. The getters return those same wrappers under
 * both the interface types and the impl types, and cancel is forwarded to the stream.
 */
package unnamed;

import java.io.IOException;

public final class Http2ExchangeCodec implements ExchangeCodec {
    public final ExchangeStream stream;
    public final Http2SinkImpl sink;
    public final Http2SourceImpl source;

    public Http2ExchangeCodec(ExchangeStream exchangeStream) {
        this.stream = exchangeStream;
        ExchangeStream.Source originalSource = exchangeStream.source;
        // getClass() serves only to throw a NullPointerException if the stream's source or sink is
        // null, before any wrapper is built.
        originalSource.getClass();
        this.source = new Http2SourceImpl(originalSource);
        ExchangeStream.Sink originalSink = exchangeStream.sink;
        originalSink.getClass();
        this.sink = new Http2SinkImpl(originalSink);
    }

    @Override
    public final Sink getSink() {
        return this.sink;
    }

    public final Http2Sink getSinkImpl() {
        return this.sink;
    }

    public final Http2Source getSourceImpl() {
        return this.source;
    }

    @Override
    public final void cancel() throws IOException {
        this.stream.cancel();
    }

    @Override
    public final Source getSource() {
        return this.source;
    }
}
