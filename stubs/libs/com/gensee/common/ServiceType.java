/*
 * Stand-in for the Gensee live-class SDK (a live-video/document service, not rebuilt): the kind
 * of room to join.
 */
package com.gensee.common;

public enum ServiceType {
    ST_TRAINING
}
