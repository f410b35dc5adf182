/*
 * Stand-in for the Gensee live-class SDK (a live-video/document service, not rebuilt): an
 * annotation drawn on a document page. The stand-in room draws none.
 */
package com.gensee.pdu;

public abstract class AbsAnno {
}
