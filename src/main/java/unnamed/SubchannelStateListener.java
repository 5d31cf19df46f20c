/*
 * Handles state changes of one subchannel of a pick-first balancer. A change is ignored if its
 * subchannel is no longer the one registered under its first address, or if the state is SHUTDOWN;
 * otherwise the entry's state is updated and the balancer's state and picker follow. READY keeps
 * only this subchannel, and CONNECTING and IDLE publish matching pickers. TRANSIENT_FAILURE may
 * shut down subchannels and request a reconnect, and publishes a failing picker only once every
 * address has a failed entry.
 */
package unnamed;

import java.net.SocketAddress;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public final class SubchannelStateListener implements BalancerApi.StateListener
{
	public final PickFirstBalancer balancer;

	public final BalancerApi.Subchannel subchannel;

	public SubchannelStateListener( PickFirstBalancer balancer, BalancerApi.Subchannel subchannel )
	{
		this.balancer = balancer;
		this.subchannel = subchannel;
	}

	@Override
	public final void onStateChange( ChannelStateInfo newState )
	{
		BalancerApi.Helper picker = balancer.picker;
		ChannelState transitionedState = newState.state;
		HashMap subchannelMap = balancer.subchannelMap;
		// Entries are keyed by the first address of each subchannel's group, so a missing entry or
		// a different subchannel under that key means this listener's subchannel was replaced.
		PickFirstBalancer.SubchannelData subchannelEntry = ( PickFirstBalancer.SubchannelData ) subchannelMap.get( ( SocketAddress ) subchannel.getAddressGroup().addresses.get( 0 ) );
		if ( subchannelEntry == null ) return;
		BalancerApi.Subchannel entrySubchannel = subchannelEntry.subchannel;
		if ( entrySubchannel != subchannel ) return;

		if ( transitionedState == ChannelState.SHUTDOWN ) return;

		if (transitionedState == ChannelState.IDLE) {
			// The IDLE refresh happens before the preserve-failure check, so it runs even when
			// that branch then only requests a reconnect.
			picker.refresh();
		}
		// The subchannel transitioned to 'state'
		subchannelEntry.setState(transitionedState);
		// While in TRANSIENT_FAILURE, a connecting subchannel keeps that state and an idle one asks for a reconnect
		boolean shouldPreserveTransientFailure = balancer.balancerState == ChannelState.TRANSIENT_FAILURE
				|| balancer.previousState == ChannelState.TRANSIENT_FAILURE;
		if (shouldPreserveTransientFailure) {
			switch (transitionedState) {
				case CONNECTING:
					return;
				case IDLE:
					balancer.requestReconnect();
					return;
				default:
			}
		}
		switch (transitionedState) {
			case READY:
				// On READY, all other subchannels are shut down and the map is rebuilt with only
				// this entry. The cursor is then moved to its address and the balancer reports
				// READY.
				balancer.shutdownSubchannels();
				for ( PickFirstBalancer.SubchannelData other : ( Collection<PickFirstBalancer.SubchannelData> ) subchannelMap.values() )
					if ( !other.subchannel.equals( entrySubchannel ) )
						other.subchannel.shutdown();
				subchannelMap.clear();
				subchannelEntry.setState(ChannelState.READY);
				subchannelMap.put( ( SocketAddress ) entrySubchannel.getAddressGroup().addresses.get( 0 ), subchannelEntry );
				balancer.addressCursor.seekTo( subchannel.getAddressGroup().addresses.get( 0 ) );
				balancer.balancerState = ChannelState.READY;
				balancer.onSubchannelReady(subchannelEntry);
				break;
			case IDLE:
				PickFirstBalancer.AddressCursor cursor = balancer.addressCursor;
				// Resetting both indices makes the next attempt start from the first address of
				// the first group.
				cursor.groupIndex = 0;
				cursor.addressIndex = 0;
				balancer.balancerState = ChannelState.IDLE;
				balancer.updateState(ChannelState.IDLE, balancer.new ReconnectPicker(balancer));
				break;
			case CONNECTING:
				balancer.balancerState = ChannelState.CONNECTING;
				balancer.updateState(ChannelState.CONNECTING, new PickFirstBalancer.FixedPicker(BalancerApi.PickOutcome.NONE));
				break;
			case TRANSIENT_FAILURE:
				// If the cursor's current address maps to this subchannel and more addresses
				// remain, subchannels are shut down and a reconnect is requested.
				if (balancer.addressCursor.isValid()
						&& (((PickFirstBalancer.SubchannelData) subchannelMap.get(balancer.addressCursor.currentAddress()))
						.subchannel == subchannel)
						&& balancer.addressCursor.hasMoreAddresses()) {
					balancer.shutdownSubchannels();
					balancer.requestReconnect();
				}

				PickFirstBalancer.AddressCursor addressCursor = balancer.addressCursor;
				// Overall failure is considered only once the cursor is no longer valid; a null
				// cursor also stops here.
				if ( addressCursor == null || addressCursor.isValid() )
					return;

				List<AddressGroup> groups = balancer.addressCursor.addressGroups;
				// With three address groups but only two map entries, some groups are untried, so
				// no failure is published yet.
				if ( subchannelMap.size() < ( groups != null ? groups.size() : 0 ) )
					return;

				// Any entry not marked connectionFailed keeps the balancer waiting.
				for ( PickFirstBalancer.SubchannelData subchannelStateInfo : ( Collection<PickFirstBalancer.SubchannelData> ) subchannelMap.values() )
					if ( !subchannelStateInfo.connectionFailed )
						return;

				balancer.balancerState = ChannelState.TRANSIENT_FAILURE;
				balancer.updateState(ChannelState.TRANSIENT_FAILURE, new PickFirstBalancer.FixedPicker(BalancerApi.PickOutcome.failure( newState.status ) ) );
				List<AddressGroup> groupsAfterFailure = balancer.addressCursor.addressGroups;
				// With 3 groups, the first two failure publications return here unless a reconnect
				// was requested; the third resets the counter and the flag and refreshes the
				// picker.
				if ( ++balancer.attemptCount < ( groupsAfterFailure != null ? groupsAfterFailure.size() : 0 ) && !balancer.reconnectRequested )
					return;

				balancer.reconnectRequested = false;
				balancer.attemptCount = 0;
				picker.refresh();
				break;
			default:
				String error = "Unsupported state:";
				// States not handled above are passed to Checks.fail together with the message.
				Checks.fail( transitionedState, error ) ;
		}
	}
}
