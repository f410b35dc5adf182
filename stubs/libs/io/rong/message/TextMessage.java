/*
 * Replacement of the RongCloud chat SDK (not served): a text message body, sent from the
 * conversation screen's input box.
 */
package io.rong.message;

import io.rong.imlib.model.MessageContent;

/**
 * A plain text message.
 */
public class TextMessage extends MessageContent {
    private final String content;

    public TextMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
