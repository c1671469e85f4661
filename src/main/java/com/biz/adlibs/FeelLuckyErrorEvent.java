package com.biz.adlibs;

/**
 * Main screen event of the lucky-draw entry; MainActivity subscribes to it.
 */
public class FeelLuckyErrorEvent {
}
