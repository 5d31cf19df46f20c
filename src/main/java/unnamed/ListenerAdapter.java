package unnamed;

import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.scheduler.RequirementsWatcher;
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.database.android.AndroidAppCheckTokenProvider;
import com.google.firebase.database.core.TokenProvider;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.firebase.inappmessaging.internal.TestDeviceHelper;
import com.google.firebase.messaging.FirebaseMessaging;
import com.zaldafen.salafiapp.VideoListActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One adapter for several callback interfaces. Each method casts target to a different class, so
 * only the callback matching the real target type may be called.
 */
public final class ListenerAdapter implements OnFailureListener, RequirementsWatcher.Listener, FirebaseInstanceIdInternal.NewTokenListener, ValueConsumer, ValueMapper, ProgressiveMediaExtractor.Factory, SwipeRefreshLayout.OnRefreshListener
{

	public final Object target;

	public ListenerAdapter( Object target )
	{
		this.target = target;
	}

	/**
	 * Expects a CampaignFetchResponse; apply below expects a StreamEvent, and either mismatch
	 * throws ClassCastException.
	 */
	@Override
	public final void accept( Object o )
	{
		( ( TestDeviceHelper ) target ).processCampaignFetch( ( CampaignFetchResponse ) o );
	}

	@Override
	public final Object apply( Object input )
	{
		return InAppMessageStreamManager.c( ( InAppMessageStreamManager ) target, ( StreamEvent ) input );
	}

	@Override
	public final ProgressiveMediaExtractor createProgressiveMediaExtractor( PlayerId playerId )
	{
		// The target must be an ExtractorsFactory, and playerId is passed through unchanged.
		return ProgressiveMediaSource.Factory.a( ( ExtractorsFactory ) target, playerId );
	}

	@Override
	public final void onFailure( Exception e )
	{
		// Failure forwarding: the target must be a GetTokenCompletionListener, which receives the
		// exception unchanged.
		AndroidAppCheckTokenProvider.a( ( TokenProvider.GetTokenCompletionListener ) target, e );
	}

	@Override
	public final void onNewToken( String s )
	{
		FirebaseMessaging.c( ( FirebaseMessaging ) target, s );
	}

	@Override
	public final void onRefresh()
	{
		VideoListActivity activity = ( VideoListActivity ) target;
		ArrayList<HashMap<String, Object>> videoItems = VideoListActivity.videoItems;
		// A pull-to-refresh reloads the videos, with true passed to loadVideos.
		activity.loadVideos( true );
	}

	@Override
	public final void onRequirementsStateChanged( RequirementsWatcher requirementsWatcher, int i )
	{
		// The requirements watcher and its int state are forwarded unchanged.
		DownloadManager.a( ( DownloadManager ) target, requirementsWatcher, i );
	}
}
