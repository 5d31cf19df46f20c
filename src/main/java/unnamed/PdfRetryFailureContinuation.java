/*
 * Coroutine body that reports a failed PDF download to the downloader's error listener. It wraps
 * the IOException's message in a PdfLoadFailure, using "Invalid PDF" when the message is null.
 * invoke builds a fresh copy through create with the same downloader and exception and runs it at
 * once. invokeSuspend first passes its resume value to throwOnFailure.
 */
package unnamed;

import java.io.IOException;

@DebugMetadata(c = "com.rajat.pdfviewer.PdfDownloader$retryDownload$3", f = "PdfDownloader.kt", l = {}, m = "invokeSuspend")
public final class PdfRetryFailureContinuation extends SuspendLambda implements Function2 {
    public final PdfDownloader downloader;
    public final IOException exception;

    public PdfRetryFailureContinuation(
            PdfDownloader pdfDownloader, IOException iOException, Continuation2<? super PdfRetryFailureContinuation> continuation2
    ) {
        // An arity of 2 matches Function2: the scope and the continuation.
        super(2, (Continuation2) continuation2);
        this.downloader = pdfDownloader;
        this.exception = iOException;
    }

    @Override
    public final Continuation2<Unit> create(Object obj, Continuation2<?> continuation2) {
        return (Continuation2<Unit>) (Continuation2) new PdfRetryFailureContinuation(this.downloader, this.exception, (Continuation2) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PdfRetryFailureContinuation) (Object) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        PdfDownloader pdfDownloader = downloader;
        IOException iOException = exception;
        PdfErrorListener pdfErrorListener = pdfDownloader.errorListener;
        String message = iOException.getMessage();
        if (message == null) {
            message = "Invalid PDF";
        }
        pdfErrorListener.onFailure(new PdfLoadFailure(message));
        return Unit.INSTANCE;
    }
}
