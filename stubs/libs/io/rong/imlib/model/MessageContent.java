/*
 * Replacement of the RongCloud chat SDK (not served): the base of message bodies. Only the members
 * the app calls.
 */
package io.rong.imlib.model;

/**
 * The body of a message. Messages stay in the process, so a body is kept as the object itself and
 * is never encoded; each subclass is shown by the message template registered for its class.
 */
public abstract class MessageContent {
}
