// Stand-in for the Hyphenate chat SDK (io.hyphenate:hyphenate-chat ships native code only): client options.
package com.hyphenate.chat;

import com.hyphenate.push.EMPushConfig;

/**
 * Options read by EMClient.init and by the chat manager while it sends and receives messages.
 */
public class EMOptions {
    private boolean autoTransferMessageAttachments = true;
    private boolean autoDownloadThumbnail = true;
    private boolean acceptInvitationAlways = true;
    private boolean requireAck = true;
    private boolean requireDeliveryAck = false;
    private EMPushConfig pushConfig;

    /** When true, a sent image is copied to the attachment store as part of sending. */
    public void setAutoTransferMessageAttachments(boolean transfer) {
        this.autoTransferMessageAttachments = transfer;
    }

    public boolean getAutoTransferMessageAttachments() {
        return autoTransferMessageAttachments;
    }

    /** When true, a thumbnail is made for each received image as it arrives. */
    public void setAutoDownloadThumbnail(boolean autoDownload) {
        this.autoDownloadThumbnail = autoDownload;
    }

    public boolean getAutoDownloadThumbnail() {
        return autoDownloadThumbnail;
    }

    /**
     * Whether contact invitations are accepted without asking. This stand-in has no contact
     * manager, so no invitation ever arrives; the value is only kept.
     */
    public void setAcceptInvitationAlways(boolean value) {
        this.acceptInvitationAlways = value;
    }

    public boolean getAcceptInvitationAlways() {
        return acceptInvitationAlways;
    }

    /** When true, read acknowledgements (EMChatManager.ackMessageRead) are passed on to senders. */
    public void setRequireAck(boolean requireAck) {
        this.requireAck = requireAck;
    }

    public boolean getRequireAck() {
        return requireAck;
    }

    /** When true, a recipient's client acknowledges each message it receives to the sender. */
    public void setRequireDeliveryAck(boolean requireDeliveryAck) {
        this.requireDeliveryAck = requireDeliveryAck;
    }

    public boolean getRequireDeliveryAck() {
        return requireDeliveryAck;
    }

    public void setPushConfig(EMPushConfig pushConfig) {
        this.pushConfig = pushConfig;
    }

    public EMPushConfig getPushConfig() {
        return pushConfig;
    }
}
