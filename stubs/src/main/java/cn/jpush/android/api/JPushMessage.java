// Stand-in for the JPush SDK: the result of a tag or alias operation.
package cn.jpush.android.api;

import java.util.Set;

/**
 * Holds one tag or alias result exactly as given; the receiver stub always passes error code 0.
 */
public class JPushMessage {
    private final int sequence;
    private final int errorCode;
    private final Set<String> tags;
    private final String alias;

    public JPushMessage(int sequence, int errorCode, Set<String> tags) {
        this(sequence, errorCode, tags, null);
    }

    public JPushMessage(int sequence, int errorCode, Set<String> tags, String alias) {
        this.sequence = sequence;
        this.errorCode = errorCode;
        this.tags = tags;
        this.alias = alias;
    }

    public String getAlias() {
        return alias;
    }

    public int getSequence() {
        return sequence;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public Set<String> getTags() {
        return tags;
    }
}
