package unnamed;

import androidx.core.view.ViewKt;
import androidx.media3.session.MediaController;
import androidx.media3.ui.PlayerControlView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.rajat.pdfviewer.PdfRendererView;

public final class DeferredRunnable implements Runnable
{

	public final Object target;

	public final int kind;

	/**
	 * This constructor always sets kind 2, and name is not stored.
	 */
	public DeferredRunnable( com.zaldafen.salafiapp.DownloadManager2.DownloadThread target, String name )
	{
		this.kind = 2;
		this.target = target;
	}

	public DeferredRunnable( Object target, int kind )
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
				FirebaseMessaging.b( ( FirebaseMessaging ) this.target );
				break;
			case 1 :
				( ( MediaController ) this.target ).release();
				break;
			case 2 :
				com.zaldafen.salafiapp.DownloadManager2.DownloadThread thread = ( com.zaldafen.salafiapp.DownloadManager2.DownloadThread ) this.target;
				com.zaldafen.salafiapp.DownloadManager2.DownloadListener listener = thread.this$0.listener;

				// The result is delivered only when the owning manager has a listener; otherwise
				// it is dropped.
				if ( listener != null )
					listener.onSuccess( thread.result );
				break;
			case 3 :
				PdfRendererView view = ( PdfRendererView ) this.target;

				// A value of -1 means there is nothing to restore. Otherwise view.j is the
				// position and view.k the offset, and both are reset afterwards, so the scroll
				// runs once.
				if ( view.j == -1 )
					break;

				RecyclerView.LayoutManager lm = view.getRecyclerView().getLayoutManager();
				// With any other layout manager the scroll is skipped, but j and k are still
				// reset.
				LinearLayoutManager llm = (LinearLayoutManager) ( lm instanceof LinearLayoutManager ? ( LinearLayoutManager ) lm : null );

				if ( llm != null )
					llm.scrollToPositionWithOffset( view.j , view.k );

				view.j = -1;
				view.k = 0;
				break;
			case 4 :
				PlayerControlView.b( ( PlayerControlView ) this.target );
				break;
			case 5 :
				( ( ScheduledTask ) this.target ).runTask();
				break;
			default :
				// Any kind above 5 passes target to ViewKt.a as a NoArgFunction.
				ViewKt.a( ( NoArgFunction ) this.target );
		}
	}
}
