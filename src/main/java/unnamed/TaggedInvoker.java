package unnamed;

import com.google.firebase.sessions.ProcessDataManagerImpl;
import com.rajat.pdfviewer.PdfRendererView;

/**
 * kind 0 casts target to PdfRendererView; every other kind, not only 1, casts it to
 * ProcessDataManagerImpl.
 */
public final class TaggedInvoker implements Invokable {
	public final int kind;
	public final Object target;

	public TaggedInvoker (Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final Object invoke() {
		switch (kind) {
			case 0: return ((PdfRendererView) target).getTotalPageCount();
			case 1:
			default: return ProcessDataManagerImpl.a ((ProcessDataManagerImpl) target);
		}
	}
}
