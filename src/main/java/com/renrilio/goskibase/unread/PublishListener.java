/*
 * Single no-argument callback signalling that a publish action has finished.
 */
package com.renrilio.goskibase.unread;

public interface PublishListener {
    void onPublishComplate();
}
