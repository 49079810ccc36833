/*
 * Declares an empty class with no fields or methods.
 */
package com.hs.atic.collector.entity;

public class ErrorCode {

}
