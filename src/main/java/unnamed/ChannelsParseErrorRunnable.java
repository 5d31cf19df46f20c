package unnamed;

import com.zaldafen.salafiapp.VideoListActivity;

/**
 * The channel list's reply could not be read: the server-problem texts. The same steps as
 * TaskRunnable3 case 3, which this call site's (callback, 3) names; type is that case number.
 */
public final class ChannelsParseErrorRunnable extends VideoLoadResult {
    public ChannelsParseErrorRunnable(VideoListActivity.RefreshTask callback, int type) {
        super(callback, CHANNELS, null, true, SERVER_PROBLEM);
    }
}
