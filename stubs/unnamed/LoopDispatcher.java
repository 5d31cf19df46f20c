package unnamed;

// Stand-in for kotlinx.coroutines' EventLoop, which ThreadUnparker keeps.
public abstract class LoopDispatcher {
}
