package unnamed;

import android.view.SurfaceHolder;

import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.media3.common.video.SurfaceHolderFrameWriter;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.video.VideoSink;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rajat.pdfviewer.PdfRendererView;

/**
 * Runs one deferred call chosen by kind. Target must match that kind's type, and any kind above 6
 * treats target as a SurfaceHolder.
 */
public final class DeferredAction implements Runnable
{

	public final Object target;

	public final int kind;

	public DeferredAction( Object target, int kind )
	{
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void run()
	{
		switch ( this.kind )
		{
			case 0 :
				AndroidComposeViewAccessibilityDelegateCompat.b( ( AndroidComposeViewAccessibilityDelegateCompat ) this.target );
				break;
			case 1 :
				ContentLoadingProgressBar.b( ( ContentLoadingProgressBar ) this.target );
				break;
			case 2 :
				DefaultTrackSelector.c( ( DefaultTrackSelector ) this.target );
				break;
			case 3 :
				Fragment.a( ( Fragment ) this.target );
				break;
			case 4 :
				( ( com.zaldafen.salafiapp.DownloadManager2 ) this.target ).listener.onStart();
				break;
			case 5 :
				PdfRendererView view = ( PdfRendererView ) this.target;
				int w = PdfRendererView.w;
				RecyclerView.LayoutManager rawLm = view.getRecyclerView().getLayoutManager();
				// The cast assumes a LinearLayoutManager; any other layout manager throws
				// ClassCastException.
				LinearLayoutManager lm = (LinearLayoutManager) rawLm;

				int first = lm.findFirstVisibleItemPosition();
				int firstComplete = lm.findFirstCompletelyVisibleItemPosition();
				int last = lm.findLastVisibleItemPosition();
				int lastComplete = lm.findLastCompletelyVisibleItemPosition();

				// Prefer the last fully visible item, then the last visible, then the first fully visible
				int position = lastComplete != -1 ? lastComplete
						: ( last != -1 ? last
						: ( firstComplete != -1 ? firstComplete : first ) );

				// The position is stored on the view before view.d is called with the same value.
				view.i = position;
				view.d( position );
				break;
			case 6 :
				( ( VideoSink.Listener ) this.target ).onFrameDropped();
				break;
			default :
				SurfaceHolderFrameWriter.u( ( SurfaceHolder ) this.target );
		}
	}
}
