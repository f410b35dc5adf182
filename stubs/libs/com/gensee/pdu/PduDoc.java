/*
 * Stand-in for the Gensee live-class SDK (a live-video/document service, not rebuilt): a shared
 * document. The stand-in room shares none.
 */
package com.gensee.pdu;

public class PduDoc {
}
