package unnamed;

import android.net.Uri;

import androidx.browser.trusted.TrustedWebActivityServiceConnectionPool;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;

/**
 * Runs one stored call chosen by kind: 0 delivers the argument to a DeliveryTarget, 1 passes an
 * exception, and any other kind passes a Uri.
 */
public final class DispatchRunnable3 implements Runnable
{
	public final Object target;
	public final Object argument;
	public final int kind;

	public DispatchRunnable3(int kind, Object target, Object argument)
	{
		this.kind = kind;
		this.target = target;
		this.argument = argument;
	}

	@Override
	public final void run()
	{
		int opcode = this.kind;
		Object first = this.argument;
		Object arg1 = this.target;
		// Each case casts target and argument to its own types, so a mismatched pair for the kind
		// throws ClassCastException.
		switch ( opcode )
		{
			case 0 :
			{
				( ( DeliveryTarget ) arg1 ).deliver( ( DeliveryItem ) first );
				return;
			}

			case 1 :
			{
				AudioRendererEventListener.EventDispatcher.l( ( AudioRendererEventListener.EventDispatcher ) arg1, ( Exception ) first );
				return;
			}

			default :
			{
				TrustedWebActivityServiceConnectionPool.a( ( TrustedWebActivityServiceConnectionPool ) arg1, ( Uri ) first );
				return;
			}
		}
	}
}
