package unnamed;

import kotlin.jvm.functions.Function0;

import com.rajat.pdfviewer.PdfRendererView;

/**
 * kind 0 casts target to PdfRendererView; the firebase-sessions kind is left out, so every
 * other kind throws.
 */
public final class TaggedInvoker implements Function0 {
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
			// The firebase-sessions case is left out: no served version has its member.
			default: throw new IllegalArgumentException("kind " + kind);
		}
	}
}
