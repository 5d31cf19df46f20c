/*
 * Three-argument callback that ignores its arguments, calls e() on the viewer's field v when it is
 * non-null, and always returns Unit.a.
 */
package unnamed;

import com.rajat.pdfviewer.PdfRendererView;

public final class PdfPageCallback implements TriFunction
{
	public final PdfRendererView pdfView;

	public PdfPageCallback( PdfRendererView pdfView )
	{
		this.pdfView = pdfView;
	}

	@Override
	public final Object invoke( Object o1, Object o2, Object o3 )
	{
		/* Notify the viewer's listener, if one is set */
		PdfRendererView.a listener = pdfView.v;
		if ( listener != null )
			listener.e();

		return Unit.a;
	}
}
