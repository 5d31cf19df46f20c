package unnamed;

import androidx.media3.session.MediaController;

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
			case 1 :
				( ( MediaController ) this.target ).release();
				break;
			case 2 :
				com.zaldafen.salafiapp.DownloadManager2.DownloadThread thread = ( com.zaldafen.salafiapp.DownloadManager2.DownloadThread ) this.target;
				com.zaldafen.salafiapp.DownloadManager2.DownloadListener listener = thread.manager.listener;

				// The finished key is delivered only when the owning manager has a listener;
				// otherwise it is dropped.
				if ( listener != null )
					listener.onFinished( thread.key );
				break;
			default :
				// The library kinds 0 and 3 to 6 were unreached and are left out.
				break;
		}
	}
}
