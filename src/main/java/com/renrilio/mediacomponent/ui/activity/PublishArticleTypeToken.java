/*
 * Gson type token that captures PublishArticleData as a runtime type; the choice activity passed
 * in is only stored.
 */
package com.renrilio.mediacomponent.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.renrilio.goskibase.basebean.share.PublishArticleData;

class PublishArticleTypeToken extends TypeToken<PublishArticleData> {
    private final PublishChoiceActivity activity;

    PublishArticleTypeToken(PublishChoiceActivity choiceActivity) {
        this.activity = choiceActivity;
    }
}
