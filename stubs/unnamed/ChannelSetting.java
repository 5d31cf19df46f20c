package unnamed;

// Stand-in for the setting type ChannelConfig returns; no member is called.
public class ChannelSetting {
}
