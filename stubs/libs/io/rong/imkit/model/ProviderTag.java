/*
 * Replacement of the RongCloud chat kit (not served): the annotation naming the message body class a
 * message template shows. Only the members the app calls.
 */
package io.rong.imkit.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Put on a MessageProvider: RongIM.registerMessageTemplate reads messageContent to know which
 * message bodies the provider shows.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ProviderTag {
    Class<?> messageContent();
}
