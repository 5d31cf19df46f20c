/*
 * Collects the upstream flow through a ForwardingCollector that wraps the caller's collector and a
 * fresh SharedRef. A suspension marker is returned as is; any other result becomes Unit.a.
 */
package unnamed;

public final class UpstreamCollector implements FlowSource
{
	public final FlowSource upstream;

	public UpstreamCollector( FlowSource upstream )
	{
		this.upstream = upstream;
	}

	@Override
	public final Object collect( FlowCollector collector, Continuation2 continuation )
	{
		// A new SharedRef is made on each collect call, so separate collections share no state
		// here.
		SharedRef i = new SharedRef();
		ForwardingCollector forwarding = new ForwardingCollector<>( i, collector );
		Object collect = upstream.collect( forwarding, continuation );

		return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.a;
	}
}
