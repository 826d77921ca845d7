// Stand-in for the Hyphenate (Easemob) chat SDK: client options; auto-login keeps a session over restarts.
package com.hyphenate.chat;

/**
 * In this stub the options are only stored, and only the auto-login flag can be read back, whereas
 * the Hyphenate SDK applies each option to its client.
 */
public class EMOptions {
    private boolean requireAck = true;
    private boolean requireDeliveryAck;
    private boolean acceptInvitationAlways = true;
    private boolean autoLogin = true;
    private boolean autoTransferMessageAttachments = true;
    private boolean autoDownloadThumbnail = true;

    public void setRequireAck(boolean requireAck) {
        this.requireAck = requireAck;
    }

    public void setRequireDeliveryAck(boolean requireDeliveryAck) {
        this.requireDeliveryAck = requireDeliveryAck;
    }

    public void setAcceptInvitationAlways(boolean acceptInvitationAlways) {
        this.acceptInvitationAlways = acceptInvitationAlways;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    public boolean getAutoLogin() {
        return autoLogin;
    }

    public void setAutoTransferMessageAttachments(boolean autoTransferMessageAttachments) {
        this.autoTransferMessageAttachments = autoTransferMessageAttachments;
    }

    public void setAutoDownloadThumbnail(boolean autoDownloadThumbnail) {
        this.autoDownloadThumbnail = autoDownloadThumbnail;
    }
}
