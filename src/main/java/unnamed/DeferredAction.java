package unnamed;

/**
 * Runs one deferred call chosen by kind. Target must match that kind's type. Only the download
 * manager's kind 4 is left; the library kinds were unreached.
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
			case 4 :
				// The queue has run empty: every download has ended.
				( ( com.zaldafen.salafiapp.DownloadManager2 ) this.target ).listener.onAllDone();
				break;
			default :
				break;
		}
	}
}
