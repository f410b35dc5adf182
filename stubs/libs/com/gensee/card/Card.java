/*
 * Stand-in for the Gensee live-class SDK (a live-video/document service, not rebuilt): an
 * answer card a teacher publishes. The stand-in room has no teacher, so none is ever made.
 */
package com.gensee.card;

public class Card {
}
