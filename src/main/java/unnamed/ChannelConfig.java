/*
 * Abstract accessors for a named channel's Context and its primary and secondary settings; holds
 * no state.
 */
package unnamed;

import android.content.Context;

public abstract class ChannelConfig {
    public abstract Context getContext();

    public abstract String getName();

    public abstract ChannelSetting getSecondary();

    public abstract ChannelSetting getPrimary();
}
