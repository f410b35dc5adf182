/*
 * Chat message type with no fields or methods beyond AbsChatMessage.
 */
package com.branovia.m.sat.constant.course.rtrdemo.chat;

public class PublicChatMessage extends AbsChatMessage {
}
