package com.branovia.m.sat.constant.im;

import io.rong.imlib.model.MessageContent;

/**
 * The admins' custom chat message. msgContent holds the JSON of a CustomizeInputInfo, as typed in
 * CustomizeInputDialog; CustomizeMsgTemplateProvider shows it.
 */
public class CustomizeMessage extends MessageContent {
    public String msgContent;

    public CustomizeMessage(String msgContent) {
        this.msgContent = msgContent;
    }
}
