package unnamed;

/**
 * Runs one stored call chosen by kind: 0 delivers the argument to a DeliveryTarget; the other
 * kinds (an exception, a Uri) are left out and do nothing.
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

			// The media3 and androidx.browser cases are left out: no served version has their members.
			default :
			{
				return;
			}
		}
	}
}
