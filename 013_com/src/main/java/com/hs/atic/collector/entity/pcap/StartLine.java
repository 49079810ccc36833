/*
 * Declares a class with no fields, methods or behaviour of its own.
 */
package com.hs.atic.collector.entity.pcap;

public class StartLine {

}
