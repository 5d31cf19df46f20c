package unnamed;

// Stand-in for Kotlin's MatcherMatchResult as RegexGroupList reads it: the matcher.
import java.util.regex.Matcher;

public class RegexMatch {
    public final Matcher matcher;

    public RegexMatch(Matcher matcher) {
        this.matcher = matcher;
    }
}
