/*
 * Coroutine body that reports a finished PDF download by handing the captured file to the
 * downloader's onComplete callback. When resumed, invokeSuspend first rethrows any failure carried
 * in its resume value, so the callback runs only on a successful resume. create builds a fresh
 * instance bound to the new continuation, and invoke chains create and invokeSuspend, so each run
 * starts from its own instance.
 */
package unnamed;

import java.io.File;

@DebugMetadata(c = "com.rajat.pdfviewer.PdfDownloader$completeSuccessfulDownload$2", f = "PdfDownloader.kt", l = {}, m = "invokeSuspend")
public final class CompleteDownloadContinuation extends SuspendLambda implements Function2 {
    public final PdfDownloader downloader;
    public final File file;

    public CompleteDownloadContinuation(PdfDownloader pdfDownloader, File file, Continuation<? super CompleteDownloadContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.downloader = pdfDownloader;
        this.file = file;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        PdfDownloader pdfDownloader = this.downloader;
        File f = this.file;
        return (Continuation<Unit>) (Continuation) new CompleteDownloadContinuation(pdfDownloader, f, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CompleteDownloadContinuation) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineUtils.throwOnFailure(obj);
        PdfCallbacks pdfCallbacks = this.downloader.callbacks;
        File f = this.file;
        pdfCallbacks.onComplete.invoke(f);
        return Unit.INSTANCE;
    }
}
